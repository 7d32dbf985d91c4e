package com.selnovio.marta.ui.fragment;

import android.view.View;

import com.selnovio.marta.model.StationFinder;

/**
 * Tap on the map image; the tap coordinates come from the static fields set by the touch listener.
 */
class MapClickListener implements android.view.View.OnClickListener {
    final MartaMapFragment.TouchImageView view;

    MapClickListener(MartaMapFragment.TouchImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MartaMapFragment.showStationPopup(StationFinder.nearestStation(MartaMapFragment.touchX, MartaMapFragment.touchY));
    }
}
