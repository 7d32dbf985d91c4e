/*
 * Exercises the station list tab: 38 rows, the menu opened from a row, and three orderings. The
 * orderings are by distance from the last GPS fix, alphabetical with the direction flipping on
 * each press, and by distance from an address looked up through ShadowGeocoder. setLastLocation
 * places a fix in Robolectric's LocationManager. Without a fix the list keeps its default order,
 * shows 0 mi and toasts the GPS message. Rows are built through the adapter's getView, so they
 * reflect its current order even for positions off screen.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import com.selnovio.marta.stubs.ShadowGeocoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StationListTest extends AppTestSupport {
    private ListView list;

    private void startList() {
        startMain();
        activity.getSupportActionBar().getTabAt(2).select();
        idle();
        list = (ListView) activity.findViewById(R.id.listview_list);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void setLastLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void rowsShowStationsAndOpenTheirMenu() {
        startList();
        // With no fix, row 0 is the first station in the default order, at 0 mi, and the blue dot
        // is its only line dot checked visible.
        assertEquals(38, list.getAdapter().getCount());
        assertEquals("Hamilton E. Holmes", text(row(0), R.id.txt_station_name));
        assertEquals("(0 mi)", text(row(0), R.id.txt_distance));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_circle_blue2).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.img_circle_red2).getVisibility());
        assertEquals("Cannot get current location. Is your GPS enabled?", ShadowToast.getTextOfLatestToast());

        // Position 5 in the default order is West End. The click goes through the list's item
        // listener, as a tap would.
        list.performItemClick(row(5), 5, 5);
        assertEquals("West End", text(dialog("popup").getView(), R.id.txtTitlePopup));
    }

    @Test
    public void nearestSortsByDistanceFromTheLastLocation() {
        startList();
        activity.findViewById(R.id.img_current_location).performClick();
        // Pressing the location button without a fix repeats the toast and leaves the order
        // unchanged.
        assertEquals("Cannot get current location. Is your GPS enabled?", ShadowToast.getTextOfLatestToast());
        assertEquals("Hamilton E. Holmes", text(row(0), R.id.txt_station_name));

        // With a fix near Five Points, that station heads the list at 0 mi. The next one is 0.37
        // mi away, shown with two decimals.
        setLastLocation(33.7535, -84.3917);
        activity.findViewById(R.id.img_current_location).performClick();
        assertEquals("Five Points", text(row(0), R.id.txt_station_name));
        assertEquals("(0 mi)", text(row(0), R.id.txt_distance));
        assertEquals("(0.37 mi)", text(row(1), R.id.txt_distance));
    }

    @Test
    public void listStartsSortedWhenALocationIsKnown() {
        // The fix is set before the tab is built, so the list is sorted when it first appears.
        setLastLocation(33.9439672, -84.3569328);
        startList();
        assertEquals("North Springs", text(row(0), R.id.txt_station_name));
        assertEquals("Sandy Springs", text(row(1), R.id.txt_station_name));
    }

    @Test
    public void sortButtonFlipsBetweenAToZAndZToA() {
        startList();
        // The first press sorts A to Z and the second Z to A. Each test builds a new activity, so
        // every test starts with that first press.
        activity.findViewById(R.id.img_sort_alphabetically).performClick();
        assertEquals("Airport", text(row(0), R.id.txt_station_name));
        activity.findViewById(R.id.img_sort_alphabetically).performClick();
        assertEquals("West Lake", text(row(0), R.id.txt_station_name));
    }

    @Test
    public void searchedAddressSortsByDistanceFromIt() {
        // The geocoder is given coordinates for this exact string only. The second query is not
        // known to it, so it must toast and leave the previous order in place.
        ShadowGeocoder.setAddress("6000 N Terminal Pkwy", 33.6407, -84.4446);
        startList();
        SearchView search = (SearchView) activity.findViewById(R.id.sv_search_location);
        // Passing true submits the query, as pressing search on the keyboard would.
        search.setQuery("6000 N Terminal Pkwy", true);
        assertEquals("Airport", text(row(0), R.id.txt_station_name));
        assertEquals("College Park", text(row(1), R.id.txt_station_name));

        search.setQuery("nowhere at all", true);
        assertEquals("Could not look up address", ShadowToast.getTextOfLatestToast());
        assertEquals("Airport", text(row(0), R.id.txt_station_name));
    }
}
