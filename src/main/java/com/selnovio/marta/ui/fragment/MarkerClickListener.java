package com.selnovio.marta.ui.fragment;

/**
 * Expects marker ids made of one leading character followed by a station index, which becomes the
 * index for the details popup.
 */
final class MarkerClickListener implements com.google.android.gms.maps.g {
    
    @Override
    public void a(com.google.android.gms.maps.model.i marker) {
    	GoogleMapFragment.showStationDetails(Integer.parseInt(marker.a().substring(1)));
    }
}
