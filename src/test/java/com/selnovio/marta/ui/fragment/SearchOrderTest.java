/*
 * Checks that SearchDistanceComparator returns 0 when a station is compared with itself, using a
 * searched place at 33.75, -84.39.
 */
package com.selnovio.marta.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.selnovio.marta.model.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchOrderTest {
    @Test
    public void stationsAtTheSameDistanceFromTheSearchedPlaceCompareEqual() {
        Station[] stations = Station.buildStations();
        Location place = new Location("search location");
        place.setLatitude(33.75);
        place.setLongitude(-84.39);
        // Only the place is given: the first constructor argument is null.
        SearchDistanceComparator comparator = new SearchDistanceComparator(null, place);
        assertEquals(0, comparator.compare(stations[5], stations[5]));
    }
}
