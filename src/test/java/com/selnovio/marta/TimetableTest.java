/*
 * Opens TimeTableActivity through item 1 of a station's menu and reads what it shows: the station
 * name, two line headings, and two time columns from their list adapters. The direction and day
 * spinners change the columns. choose selects an item by its text, then idles so the selection
 * listener has run before the columns are read. openTimetable stores the activity in a field,
 * which every helper reads, so each test must call it first.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.selnovio.marta.ui.activity.TimeTableActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TimetableTest extends AppTestSupport {
    private TimeTableActivity timetable;

    private TimeTableActivity openTimetable(int stationIndex) {
        startMain();
        chooseFromMenu(stationIndex, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeTableActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent, with its extras, is replayed into a built activity, since
        // Robolectric does not launch it.
        timetable = Robolectric.buildActivity(TimeTableActivity.class, intent).setup().get();
        return timetable;
    }

    private List<String> column(int id) {
        ListView list = (ListView) timetable.findViewById(id);
        List<String> times = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            times.add((String) list.getAdapter().getItem(i));
        }
        return times;
    }

    private void choose(int spinnerId, String choice) {
        Spinner spinner = (Spinner) timetable.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every item with that text is selected in turn. If no item matches, the selection
            // stays as it was and later reads see the old columns.
            if (spinner.getItemAtPosition(i).equals(choice)) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    private List<String> headings() {
        return Arrays.asList(text(timetable.getWindow().getDecorView(), R.id.txtColor1),
                text(timetable.getWindow().getDecorView(), R.id.txtColor2));
    }

    @Test
    public void fivePointsShowsBothLinesForEachDirectionAndDay() {
        openTimetable(13);
        assertEquals("Five Points", text(timetable.getWindow().getDecorView(), R.id.txtTimeTableStationName));
        // Five Points offers four directions; North Springs, in the test below, offers two.
        assertEquals(4, ((Spinner) timetable.findViewById(R.id.spinnerDirection)).getCount());
        // Heading order is not fixed, so the headings are compared as sets. The contains check
        // then picks the expected time by which heading comes first.
        assertEquals(new HashSet<String>(Arrays.asList("RED", "GOLD")), new HashSet<String>(headings()));
        List<String> weekday = column(R.id.listview_timetable);
        // Red reaches Five Points 22 minutes after leaving North Springs, Gold 20 after Doraville
        assertTrue(weekday.contains(headings().get(0).equals("RED") ? "12:07p" : "12:15p"));
        assertTrue(column(R.id.listview_timetable2).size() > 40);

        choose(R.id.spinnerDays, "SUNDAY");
        // The Sunday column must be shorter than the weekday column kept from before.
        assertTrue(column(R.id.listview_timetable).size() < weekday.size());

        choose(R.id.spinnerDirection, "EAST");
        assertEquals(new HashSet<String>(Arrays.asList("BLUE", "GREEN")), new HashSet<String>(headings()));
        assertTrue(column(R.id.listview_timetable2).size() > 0);
    }

    @Test
    public void northSpringsHasOnlyRedNorthbound() {
        openTimetable(21);
        assertEquals(2, ((Spinner) timetable.findViewById(R.id.spinnerDirection)).getCount());
        choose(R.id.spinnerDirection, "NORTH");
        // When only one line serves a direction, the second heading is an empty string and its
        // column is empty.
        assertEquals(Arrays.asList("RED", ""), headings());
        assertTrue(column(R.id.listview_timetable).size() > 40);
        assertTrue(column(R.id.listview_timetable2).isEmpty());
    }
}
