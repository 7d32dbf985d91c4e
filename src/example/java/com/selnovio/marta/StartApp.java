/*
 * Starts the app as its host would, under Robolectric: the launcher intent of the manifest opens
 * SplashActivity, the splash delay passes, and each activity that is started next is created in
 * turn. Every screen's visible texts are printed and the screen is saved as target/screens/N.png.
 * The arrivals feed stand-in runs meanwhile, serving stubs/arrivals-sample.json.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selnovio.marta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnovio.marta.stubs.ArrivalsFeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs under Robolectric with native graphics, so View.draw paints real pixels into the bitmap.
 * The qualifiers fix the screen at 360x640 dp and xhdpi, and that size sets each saved image's
 * dimensions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port. Its url() goes into a system property before
        // the first activity is built, so any read of that property during startup already sees
        // this server.
        ArrivalsFeedServer feed = new ArrivalsFeedServer(Paths.get("stubs/arrivals-sample.json"), 0);
        System.setProperty("marta.feed.url", feed.url());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            int screen = 0;
            // Each pass builds the activity that the previous one started. getNextStartedActivity
            // returns null once a screen starts nothing within its wait, and that ends the loop.
            // screen is pre-incremented, so the first screen is saved as 1.png.
            while (launch != null) {
                Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup() drives the activity through create, start, resume and visible. Passing
                // the recorded intent carries over any extras the previous screen put in it.
                Activity activity = Robolectric.buildActivity(type, launch).setup().get();
                // The 100 ms idle lets posted layout work run before capture. The 1200 ms idle
                // after it covers the splash delay, which StartAndTutorialTest bounds to more than
                // 1100 ms and at most 1200 ms. That way a delayed start is recorded before the
                // next-activity poll.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                show(activity, ++screen);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
                launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } finally {
            // finally stops the server even when building an activity or writing a screenshot
            // throws.
            feed.stop();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which is 720x1280 px at the 2x density
        // of xhdpi. A view with zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen + ".png");
        // mkdirs creates target/screens for the first screen and does nothing once it exists.
        out.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(out);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        System.out.println("   saved " + out.getPath());
    }

    private static void printTexts(View view) {
        // Skips a view and its whole subtree when the view or an ancestor is not shown, or when no
        // part of it is on screen. Texts inside GONE or clipped views are therefore not printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextView subclasses, so their
        // texts print too, in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
