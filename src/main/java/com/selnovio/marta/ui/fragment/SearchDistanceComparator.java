package com.selnovio.marta.ui.fragment;

import android.location.Location;

import com.selnovio.marta.model.Station;

import java.util.Comparator;

class SearchDistanceComparator implements Comparator {
    final SearchQueryListener queryListener;
    /**
     * Point every station is measured from; it stays fixed for this comparator's lifetime.
     */
    final Location searchLocation;
    
    SearchDistanceComparator(SearchQueryListener queryListener, Location location) {
        this.queryListener = queryListener;
        searchLocation = location;
    }
    
    /**
     * Measures from the searchLocation given at construction and writes each compared station's
     * distance field, replacing any distance from an earlier device-location sort.
     */
    public int compareToSearchLocation(Station c1, Station c2) {
        Location loc1 = new Location("temp");
        loc1.setLatitude(c1.location.latitude);
        loc1.setLongitude(c1.location.longitude);
        Location loc2 = new Location("temp2");
        loc2.setLatitude(c2.location.latitude);
        loc2.setLongitude(c2.location.longitude);
        float dist1 = searchLocation.distanceTo(loc1);
        float dist2 = searchLocation.distanceTo(loc2);
        c1.distance = dist1;
        c2.distance = dist2;
        return Float.compare(dist1, dist2);
    }
    
    @Override
    public int compare(Object s1, Object s2) {
        return compareToSearchLocation((Station) s1, (Station) s2);
    }
}
