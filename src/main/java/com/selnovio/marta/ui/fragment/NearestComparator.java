package com.selnovio.marta.ui.fragment;

import android.location.Location;

import com.selnovio.marta.model.Station;

import java.util.Comparator;

class NearestComparator implements Comparator {

    final NearestSortListener sortListener;

    NearestComparator(NearestSortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * currentLocation must be non-null, which the listener checks before sorting. Each compared
     * station's distance field is overwritten with its distance in metres.
     */
    public int compareToCurrentLocation(Station c1, Station c2) {
        Location loc1 = new Location("temp");
        loc1.setLatitude(c1.location.latitude);
        loc1.setLongitude(c1.location.longitude);
        Location loc2 = new Location("temp2");
        loc2.setLatitude(c2.location.latitude);
        loc2.setLongitude(c2.location.longitude);
        float dist1 = sortListener.fragment.currentLocation.distanceTo(loc1);
        float dist2 = sortListener.fragment.currentLocation.distanceTo(loc2);
        c1.distance = dist1;
        c2.distance = dist2;
        return Float.compare(dist1, dist2);
    }

    @Override
    public int compare(Object s1, Object s2) {
        return compareToCurrentLocation((Station) s1, (Station) s2);
    }
}
