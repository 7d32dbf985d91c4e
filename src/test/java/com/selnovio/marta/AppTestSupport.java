/*
 * Base class for the screen tests. A test calls startMain, acts through the helpers, and the
 * @After method tears the activity down. controller and activity are shared with subclasses and
 * are replaced together by rotate, so a reference kept from before a rotation points at the
 * destroyed instance. The @Before method clears the map fragment's static selection state, which
 * would otherwise carry over between tests run in the same JVM. idle() drains the main looper, so
 * posted work such as fragment transactions has run before a helper returns.
 */
package com.selnovio.marta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovio.marta.ui.activity.MainActivity;
import com.selnovio.marta.ui.fragment.MartaMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the manifest does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetSelection() {
        MartaMapFragment.popupShown = false;
        MartaMapFragment.selectedFrom = -1;
        MartaMapFragment.selectedTo = -1;
    }

    @After
    public void destroy() {
        // controller stays null in a test that never calls startMain.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Rotates the screen: the activity is recreated from its saved state. */
    protected void rotate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the rail map at fractions of its image, through the image matrix. */
    protected void tapMap(float fx, float fy) {
        ImageView image = (ImageView) activity.findViewById(R.id.imageView);
        // The fractions are first scaled by the drawable's intrinsic size, then mapPoints applies
        // the ImageView's matrix to get view coordinates. For example, fx 0.5 on a 1000 px wide
        // drawable at scale 0.36 with no offset gives x 180.
        float[] point = {fx * image.getDrawable().getIntrinsicWidth(), fy * image.getDrawable().getIntrinsicHeight()};
        image.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The up event shares the down event's downTime, comes 50 ms later and lands 3 px away,
        // which makes a short press with little movement.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0] + 3, point[1] + 3, 0));
        idle();
    }

    protected DialogFragment dialog(String tag) {
        // Idles first, so a dialog from a pending transaction is already attached. Returns null
        // when no fragment has that tag.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the station's menu as a tap on the map does, then chooses an item. */
    protected void chooseFromMenu(int stationIndex, int position) {
        MartaMapFragment.showStationPopup(stationIndex);
        ListView items = (ListView) dialog("popup").getView().findViewById(R.id.listview_menuItem);
        // A null view is passed because the choice is made by position, and the position doubles
        // as the id.
        items.performItemClick(null, position, position);
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
