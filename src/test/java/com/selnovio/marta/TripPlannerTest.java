/*
 * Plans a trip through the station menu. Item 3 sets the arrival station and item 2 the departure,
 * each confirmed by a toast. Once both are set, a time dialog tagged "popup" appears, and its
 * button opens the route list tagged "realtime". row builds a view from the adapter and reads one
 * text from it: a group header when child is negative, otherwise a child row.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TripPlannerTest extends AppTestSupport {
    private static String row(ExpandableListView list, int group, int child, int id) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        View view = child < 0 ? adapter.getGroupView(group, false, null, list)
                : adapter.getChildView(group, child, false, null, list);
        return text(view, id);
    }

    @Test
    public void choosingTwoStationsAndATimeListsRoutes() {
        startMain();
        chooseFromMenu(12, 3);
        assertEquals("Arriving Station: Airport", ShadowToast.getTextOfLatestToast());
        chooseFromMenu(13, 2);
        assertEquals("Departing Station: Five Points", ShadowToast.getTextOfLatestToast());

        DialogFragment timeDialog = dialog("popup");
        assertEquals("Five Points->Airport", text(timeDialog.getView(), R.id.txtTitle));
        TimePicker picker = (TimePicker) timeDialog.getView().findViewById(R.id.timePickerShowRouteDialog);
        // With 8:00 chosen, the first route departs at 8:07a and arrives at 8:21a. Its 14 min
        // duration is 8:21 minus 8:07.
        picker.setCurrentHour(8);
        picker.setCurrentMinute(0);
        timeDialog.getView().findViewById(R.id.btnShowRoute).performClick();

        View routes = dialog("realtime").getView();
        assertEquals("Five Points->Airport", text(routes, R.id.txtScheduleTitle));
        ExpandableListView list = (ExpandableListView) routes.findViewById(R.id.routelistview);
        // Each group is one departure. Group 0 has two children: the boarding step and the arrival
        // step.
        assertEquals(40, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Depart:8:07a, Arrive:8:21a", row(list, 0, -1, R.id.txtListRowMain));
        assertEquals("Duration:14min., # of stops:0", row(list, 0, -1, R.id.txtListRowMainSecond));
        assertEquals("Depart:8:15a, Arrive:8:29a", row(list, 1, -1, R.id.txtListRowMain));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("From Five Points @ 8:07a", row(list, 0, 0, R.id.txtdetailline));
        assertEquals("Take RED SOUTHBOUND", row(list, 0, 0, R.id.txtdetailstation));
        assertEquals("Arrive @:Airport @ 8:21a", row(list, 0, 1, R.id.txtdetailstation));
    }
}
