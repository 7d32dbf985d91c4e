package com.selnovio.marta.ui.fragment;

import android.location.Location;

import com.selnovio.marta.model.Station;

import java.util.Comparator;

class DistanceComparator implements Comparator {
    final LocationListFragment fragment;

    DistanceComparator(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Wraps each station's coordinates in a Location and measures from currentLocation, which must
     * be non-null. As a side effect each station's distance field is overwritten with the measured
     * metres, so after a sort every compared station carries its current distance.
     */
    public int compareToCurrentLocation(Station c1, Station c2) {
        Location loc1 = new Location("temp");
        loc1.setLatitude(c1.location.latitude);
        loc1.setLongitude(c1.location.longitude);
        Location loc2 = new Location("temp2");
        loc2.setLatitude(c2.location.latitude);
        loc2.setLongitude(c2.location.longitude);
        float dist1 = fragment.currentLocation.distanceTo(loc1);
        float dist2 = fragment.currentLocation.distanceTo(loc2);
        c1.distance = dist1;
        c2.distance = dist2;
        return Float.compare(dist1, dist2);
    }

    @Override
    public int compare(Object s1, Object s2) {
        return compareToCurrentLocation((Station) s1, (Station) s2);
    }
}
