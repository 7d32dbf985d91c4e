/*
 * Tests the real-time arrivals path. An ArrivalsFeedServer serves a temp JSON file,
 * MartaMapFragment loads it off the main thread and groups records by station, and item 0 of the
 * station menu opens a dialog listing them under direction headings. The file is rewritten between
 * reads to test an empty array and unparseable content, and the next periodic read picks up each
 * rewrite. The last two tests call StationLoader.parseArrivals directly with records built by
 * arrival.
 */
package com.selnovio.marta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selnovio.marta.AppTestSupport;
import com.selnovio.marta.R;
import com.selnovio.marta.model.StationLoader;
import com.selnovio.marta.model.StationRecord;
import com.selnovio.marta.stubs.ArrivalsFeedServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RealTimeTest extends AppTestSupport {
    private Path feedFile;
    private ArrivalsFeedServer feed;

    /**
     * Builds one record with the full key set. Only the station, direction, line, destination and
     * waiting text vary between records.
     */
    private static String arrival(String station, String direction, String line, String destination, String wait) {
        return "{\"DESTINATION\":\"" + destination + "\",\"DIRECTION\":\"" + direction
                + "\",\"EVENT_TIME\":\"12/18/2026 8:01:10 AM\",\"LINE\":\"" + line + "\",\"NEXT_ARR\":\"08:05:00 AM\","
                + "\"STATION\":\"" + station + "\",\"TRAIN_ID\":\"101\",\"WAITING_SECONDS\":\"240\",\"WAITING_TIME\":\"" + wait + "\"}";
    }

    private static final String FEED = "[" + arrival("FIVE POINTS STATION", "S", "RED", "Airport", "4 min") + ","
            + arrival("AIRPORT STATION", "N", "RED", "North Springs", "Arriving") + ","
            + arrival("FIVE POINTS STATION", "N", "GOLD", "Doraville", "7 min") + ","
            + arrival("FIVE POINTS STATION", "S", "GOLD", "Airport", "12 min") + "]";

    @Before
    public void startFeed() throws Exception {
        feedFile = Files.createTempFile("arrivals", ".json");
        // The file is written before the server starts, so the first read already gets FEED.
        serve(FEED);
        feed = new ArrivalsFeedServer(feedFile, 0);
        // The property is set before startMain builds the activity, so startup reads this server's
        // port.
        System.setProperty("marta.feed.url", feed.url());
    }

    @After
    public void stopFeed() throws Exception {
        feed.stop();
        // Resets the property to a fixed value, so later tests do not read the port of this
        // stopped server.
        System.setProperty("marta.feed.url", "http://127.0.0.1:8089/");
        Files.delete(feedFile);
    }

    private void serve(String json) throws Exception {
        Files.write(feedFile, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for the background load to hand its records to the main thread. */
    private static void awaitRecords(int count) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which is about 5 seconds, and stops early once the
        // size matches. The extra 100 ms sleep and the idle let any handoff posted to the main
        // looper run before the count is asserted.
        for (int i = 0; i < 100 && MartaMapFragment.stationRecords.size() != count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, MartaMapFragment.stationRecords.size());
    }

    private List<String> dialogRows(int stationIndex) {
        chooseFromMenu(stationIndex, 0);
        View body = dialog("realtime").getView();
        List<String> rows = new ArrayList<String>();
        rows.add(text(body, R.id.txtTitlePopup));
        ListAdapter adapter = ((ListView) body.findViewById(R.id.listview_realtime)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, (ListView) body.findViewById(R.id.listview_realtime));
            // A row whose direction layout is visible is a heading and adds its direction text.
            // Any other row adds destination, line and status joined by spaces.
            rows.add(row.findViewById(R.id.layout_direction).getVisibility() == View.VISIBLE ? text(row, R.id.txtDirection)
                    : text(row, R.id.txtFinalDest) + " " + text(row, R.id.txtlinecolor) + " " + text(row, R.id.txtStatus));
        }
        // Dismissing and idling lets the next call open the dialog afresh.
        dialog("realtime").dismiss();
        idle();
        return rows;
    }

    @Test
    public void dialogListsTheStationsTrainsUnderDirectionHeadings() throws Exception {
        startMain();
        awaitRecords(4);
        MartaMapFragment map = (MartaMapFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Three of the four records belong to Five Points; the fourth is the Airport record.
        assertEquals(3, ((List) map.recordsByKey.get("FIVE POINTS STATION")).size());
        assertEquals(Arrays.asList("Five Points", "NORTH", "To Doraville GOLD 7 min", "SOUTH", "To Airport RED 4 min",
                "To Airport GOLD 12 min"), dialogRows(13));
        // North Springs has no record, so its list holds only the no-info row.
        assertEquals(Arrays.asList("North Springs", "No Train Info Found"), dialogRows(21));

        // the feed is read again every 10 seconds while the map is shown
        serve("[]");
        // Only the looper clock moves here. The read this triggers runs off the main thread, so
        // awaitRecords still has to wait for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRecords(0);
        assertEquals(Arrays.asList("Five Points", "No Train Info Found"), dialogRows(13));

        // Content that is not JSON must end with an empty grouped map, without an exception ending
        // the test.
        serve("not json");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRecords(0);
        assertTrue(map.recordsByKey.isEmpty());
    }

    /**
     * The whole parse must throw, even though the first record is complete, because the second
     * holds only STATION.
     */
    @Test(expected = JSONException.class)
    public void parseRefusesARecordMissingAKey() throws Exception {
        new StationLoader().parseArrivals(new JSONArray("[" + arrival("FIVE POINTS STATION", "S", "RED", "Airport", "4 min")
                + ",{\"STATION\":\"AIRPORT STATION\"}]"));
    }

    @Test
    public void parseKeepsEveryFieldAsGiven() throws Exception {
        // Index 2 is the northbound GOLD record, and each getter must return its field unchanged.
        StationRecord record = (StationRecord) new StationLoader().parseArrivals(new JSONArray(FEED)).get(2);
        assertEquals(Arrays.asList("FIVE POINTS STATION", "N", "GOLD", "Doraville", "7 min"), Arrays.asList(record.getStation(),
                record.getDirection(), record.getLine(), record.getDestination(), record.getWaitingTime()));
    }
}
