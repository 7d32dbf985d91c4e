/*
 * Checks two items of the station menu. Position 4 must send a view intent to the maps activity at
 * the station's address, or show a toast when nothing can handle it. Position 5 must open
 * StationInfoActivity with the station's page in a WebView. Expected values come from
 * Station.buildStations() at the same index that chooseFromMenu opens. Each loop runs two
 * stations, so a result that ignored the index would fail one of them.
 */
package com.selnovio.marta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.activity.StationInfoActivity;
import com.selnovio.marta.ui.fragment.MartaMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DirectionAndInfoTest extends AppTestSupport {
    @Test
    public void directionOpensTheMapsAppAtTheStationsAddress() {
        startMain();
        for (int index : new int[]{13, 12}) {
            chooseFromMenu(index, 4);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // intent.
            Intent maps = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, maps.getAction());
            assertEquals("http://maps.google.com/maps?q=" + Station.buildStations()[index].address, maps.getDataString());
            assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());
            // The choice must also close the menu and clear the shown flag, and both are checked
            // on every pass.
            assertNull(dialog("popup"));
            assertFalse(MartaMapFragment.popupShown);
        }
    }

    @Test
    public void directionWithoutTheMapsAppSaysSo() {
        startMain();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        chooseFromMenu(13, 4);
        assertEquals("Google Map required!", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("popup"));
    }

    @Test
    public void stationInfoLoadsTheStationsPage() {
        startMain();
        for (int index : new int[]{13, 21}) {
            chooseFromMenu(index, 5);
            Intent info = shadowOf(activity).getNextStartedActivity();
            // Robolectric records started intents but does not launch them, so the page is built
            // from the recorded intent.
            StationInfoActivity page = Robolectric.buildActivity(StationInfoActivity.class, info).setup().get();
            WebView web = (WebView) page.findViewById(R.id.webview_station_info);
            assertEquals(Station.buildStations()[index].url, shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertTrue(web.getSettings().getBuiltInZoomControls());
            LinearLayout layout = (LinearLayout) page.findViewById(R.id.linear_layout_station_info);
            // The ad banner is expected as the layout's last child.
            assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
        }
    }
}
