package com.selnovio.marta.ui.fragment;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Date;

class SearchQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
    final LocationListFragment fragment;
    
    SearchQueryListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // geocode returns null when there is no match or any failure, which leads to the toast
        // below.
        LatLng ltln = GoogleMapFragment.geocode(query, fragment.getActivity());
        if(ltln != null) {
            Location location = new Location("search location");
            location.setLatitude(ltln.latitude);
            location.setLongitude(ltln.longitude);
            location.setTime(new Date().getTime());
            SearchDistanceComparator searchComp = new SearchDistanceComparator(this, location);
            // Sorted in place, so the adapter over the same array shows the new order once
            // notified.
            Arrays.sort(fragment.stations, searchComp);
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), "Could not look up address", Toast.LENGTH_SHORT).show();
        }
        // Returning false lets the SearchView run its default submit handling.
        return false;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does nothing; only a submitted query sorts.
        return false;
    }
}
