package com.selnovio.marta.ui.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements GoogleMap.OnInfoWindowClickListener {
    
    @Override
    public void onInfoWindowClick(Marker marker) {
    	// Drops the id's first character and parses the rest, so an id of "m5" gives index 5.
    	GoogleMapFragment.showStationDetails(Integer.parseInt(marker.getId().substring(1)));
    }
}
