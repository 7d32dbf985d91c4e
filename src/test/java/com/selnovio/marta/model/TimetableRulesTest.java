/*
 * Checks the schedule parsing rules without the UI. loadCsv reads a named file into columns keyed
 * by station short name, with 19 columns here, one for each station with a RED_LINE order. A trip
 * that skips a stop holds null there, so all columns keep the same length and a row index stays
 * one train. A file that does not exist gives an empty map. Point parses and formats times with an
 * a/p suffix, and compare and durationBetween count times after midnight as the end of the service
 * day.
 */
package com.selnovio.marta.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimetableRulesTest {
    @Test
    public void loadCsvKeysColumnsByHeadingAndKeepsGapsInPlace() {
        // loadCsv reads through ScheduleTable.context, so a bare activity is set before the first
        // load.
        ScheduleTable.context = Robolectric.buildActivity(Activity.class).get();
        HashMap<String, ArrayList<Point>> table = ScheduleTable.loadCsv("RedSouthWeekday.csv");
        assertEquals(19, table.size());
        for (Station station : Station.buildStations()) {
            assertEquals(station.getLineOrders().containsKey(Line.RED_LINE), table.containsKey(station.getShortName()));
        }
        // the first train turns short: it stops at North Springs but not at the Airport
        assertEquals("4:45a", table.get("NSSt").get(0).format());
        assertNull(table.get("AiSt").get(0));
        assertEquals(table.get("NSSt").size(), table.get("AiSt").size());
        assertTrue(ScheduleTable.loadCsv("NoSuchTable.csv").isEmpty());
    }

    @Test
    public void pointParsesFormatsAndOrdersAfterMidnightLast() {
        assertEquals(17, Point.parse("5:05p").hour);
        assertEquals(5, Point.parse("5:05p").minute);
        assertEquals(12, Point.parse("12:30p").hour);
        // 0:15a and 12:15a both parse to hour 0, and format keeps the 0:15a form.
        assertEquals(0, Point.parse("0:15a").hour);
        assertEquals(0, Point.parse("12:15a").hour);
        assertEquals("0:15a", Point.parse("0:15a").format());
        assertEquals("12:00p", new Point(12, 0).format());
        assertEquals("11:09p", new Point(23, 9).format());

        // compare returns 1 when the first time comes earlier in the service day, -1 when it comes
        // later, and 0 when they are equal. So 23:50 precedes 0:15, 9:05 precedes 9:06, and 1:00
        // follows 22:00.
        assertEquals(1, Point.compare(new Point(23, 50), new Point(0, 15)));
        assertEquals(-1, Point.compare(new Point(1, 0), new Point(22, 0)));
        assertEquals(1, Point.compare(new Point(9, 5), new Point(9, 6)));
        assertEquals(0, Point.compare(new Point(9, 5), new Point(9, 5)));
        // Under an hour the result reads Nmin, otherwise XhYm. From 23:50 to 0:10 wraps midnight
        // and gives 20min.
        assertEquals("15min", Point.durationBetween(new Point(9, 50), new Point(10, 5)));
        assertEquals("1h5m", Point.durationBetween(new Point(9, 0), new Point(10, 5)));
        assertEquals("20min", Point.durationBetween(new Point(23, 50), new Point(0, 10)));
    }
}
