/*
 * Checks the main screen. The three action bar tabs and the view pager must follow each other in
 * both directions. The menu item must open the tutorial, marked as coming from main. Taps on the
 * rail map must open a station menu. The tap tests expect at most one station dialog at a time: a
 * tap while one is shown adds nothing. Only after a dismiss, or after a rotation recreates the
 * activity, does a tap open the next station's menu.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.widget.ListView;

import com.selnovio.marta.customClass.CustomViewPager;
import com.selnovio.marta.model.ScheduleTable;
import com.selnovio.marta.ui.activity.TutorialActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class MainScreenTest extends AppTestSupport {
    @Test
    public void tabsAndPagesFollowEachOther() {
        startMain();
        ActionBar actionBar = activity.getSupportActionBar();
        CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(3, actionBar.getTabCount());
        assertEquals("Marta Map", actionBar.getTabAt(0).getText());
        assertEquals("Google Map", actionBar.getTabAt(1).getText());
        assertEquals("Station List", actionBar.getTabAt(2).getText());
        assertEquals(3, pager.getAdapter().getCount());
        // The loaded schedule for this line, direction and day must contain a column keyed by a
        // station short name.
        assertTrue(ScheduleTable.getTimetable(com.selnovio.marta.model.Direction.SOUTH,
                com.selnovio.marta.model.Line.RED_LINE, com.selnovio.marta.model.DayType.WEEKDAY).containsKey("5PSt"));

        actionBar.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager must move the selected tab, the reverse of the check above.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void tutorialItemOpensTutorialFromMain() {
        startMain();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.tutorial));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isfrommain", false));
    }

    @Test
    public void tapOnStationOpensItsMenuOnce() {
        startMain();
        // x 0.05 lies left of every station; StationFinder.indexRange gives an empty range for
        // that x, so no dialog appears.
        tapMap(0.05f, 0.05f);
        assertNull(dialog("popup"));

        // These fractions are next to the point that StationFinderTest resolves to index 13, Five
        // Points.
        tapMap(0.477f, 0.592f);
        DialogFragment menu = dialog("popup");
        assertEquals("Five Points", text(menu.getView(), R.id.txtTitlePopup));
        ListView items = (ListView) menu.getView().findViewById(R.id.listview_menuItem);
        assertEquals(6, items.getAdapter().getCount());

        // A second station tapped while the first menu is up must not stack a second dialog.
        tapMap(0.55f, 0.034f);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).count());

        // After the dismiss, the same tap must open a menu for the newly tapped station.
        menu.getDialog().dismiss();
        idle();
        tapMap(0.55f, 0.034f);
        assertEquals("North Springs", text(dialog("popup").getView(), R.id.txtTitlePopup));
    }

    @Test
    public void rotatingWithTheStationMenuOpenLetsATapOpenItAgain() {
        startMain();
        tapMap(0.477f, 0.592f);
        // Rotation happens with the menu open. After recreation a tap must still open a menu, so
        // the shown state from before the rotation must not block it.
        rotate();
        tapMap(0.55f, 0.034f);
        assertEquals("North Springs", text(dialog("popup").getView(), R.id.txtTitlePopup));
    }
}
