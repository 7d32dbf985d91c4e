/*
 * Covers the start flow. SplashActivity forwards after a delay to TutorialActivity until
 * has_seen_tut is stored in the "marta" preferences, and to MainActivity once it is. On a first
 * run, the tutorial's button stores that flag, starts main and finishes. When the intent carries
 * isfrommain, the button only finishes and leaves the flag unset. Robolectric gives each test a
 * fresh application, so every test starts with empty preferences.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selnovio.marta.ui.activity.MainActivity;
import com.selnovio.marta.ui.activity.SplashActivity;
import com.selnovio.marta.ui.activity.TutorialActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndTutorialTest {
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("marta", Context.MODE_PRIVATE);
    }

    private static String splashLeadsTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may be started after 1100 ms, and the forward must have happened after 1200 ms
        // in total. This bounds the splash delay to the range (1100, 1200] ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // Returns the target class name, so the one helper serves both the first-run case and the
        // returning case.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static TextView pageTitle(TutorialActivity tutorial, int page) {
        // The tag follows FragmentPagerAdapter's naming, "android:switcher:" plus the pager id and
        // the position. Only pages the pager has created can be found this way, so page 3 is read
        // after moving there.
        return (TextView) tutorial.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView()
                .findViewById(R.id.txt_tutorial_title1);
    }

    @Test
    public void splashOpensTutorialOnFirstRunAndMainAfterwards() {
        assertEquals(TutorialActivity.class.getName(), splashLeadsTo());
        // commit() writes synchronously, so the second splash already sees the flag.
        preferences().edit().putBoolean("has_seen_tut", true).commit();
        assertEquals(MainActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void tutorialShowsFourPagesAndFirstRunButtonOpensMain() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(tutorial.getString(R.string.app_name), pageTitle(tutorial, 0).getText().toString());
        // Passing false moves to the page at once without scrolling. The idle then lets the pager
        // create page 3.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tutorial.getString(R.string.tutorial_title4), pageTitle(tutorial, 3).getText().toString());
        assertTrue(pageTitle(tutorial, 3).getTypeface() != null);

        tutorial.findViewById(R.id.btn_tutorial).performClick();
        assertTrue(preferences().getBoolean("has_seen_tut", false));
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void tutorialFromMainOnlyCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("isfrommain", true);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        tutorial.findViewById(R.id.btn_tutorial).performClick();
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
        // This path must not mark the tutorial as seen.
        assertFalse(preferences().getBoolean("has_seen_tut", false));
    }
}
