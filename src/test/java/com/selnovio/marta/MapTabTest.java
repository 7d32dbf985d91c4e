/*
 * Selects the map tab and checks the markers its fragment placed. There must be 38 markers indexed
 * like Station.buildStations(), with a comma-separated snippet, and the camera centred on station
 * 19 at zoom 10.5. Each info window must show one dot per snippet part. Clicking an info window
 * must open the same station menu as the rail map.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.fragment.GoogleMapFragment;

import org.junit.Test;

public class MapTabTest extends AppTestSupport {
    @Test
    public void markersShowLineDotsAndOpenTheStationMenu() {
        startMain();
        activity.getSupportActionBar().getTabAt(1).select();
        idle();
        // Fragment 1 in the manager's list is taken as the second tab; the next line checks its
        // class.
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(GoogleMapFragment.class, tab.getClass());
        GoogleMap map = ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).getMap();

        assertEquals(38, map.getMarkers().size());
        Marker fivePoints = map.getMarkers().get(13);
        assertEquals("Five Points", fivePoints.getTitle());
        // Five Points' snippet has four parts, matching the four dots expected visible below.
        // Station 21's snippet has one part, and its blue dot is gone.
        assertEquals(4, fivePoints.getSnippet().split(",").length);
        assertEquals("0,", map.getMarkers().get(21).getSnippet());
        Station lindbergh = Station.buildStations()[19];
        assertEquals(lindbergh.location.latitude, map.getCamera().target.latitude, 1e-9);
        // Zoom is compared with zero tolerance, so it must be exactly 10.5.
        assertEquals(10.5f, map.getCamera().zoom, 0f);

        View window = map.infoWindow(fivePoints);
        assertEquals("Five Points", text(window, R.id.title));
        for (int dot : new int[]{R.id.img_circle_red, R.id.img_circle_gold, R.id.img_circle_green, R.id.img_circle_blue}) {
            assertEquals(View.VISIBLE, window.findViewById(dot).getVisibility());
        }
        assertEquals(View.GONE, map.infoWindow(map.getMarkers().get(21)).findViewById(R.id.img_circle_blue).getVisibility());

        map.clickInfoWindow(fivePoints);
        assertEquals("Five Points", text(dialog("popup").getView(), R.id.txtTitlePopup));
    }
}
