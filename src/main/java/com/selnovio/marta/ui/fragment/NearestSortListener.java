package com.selnovio.marta.ui.fragment;

import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

class NearestSortListener implements android.view.View.OnClickListener {
    final LocationListFragment fragment;

    NearestSortListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NearestComparator comp = new NearestComparator(this);
        // Re-reads the last known location on each click, so the order follows the device. If it
        // is null the order stays and a toast is shown, but the list is still refreshed.
        fragment.currentLocation = fragment.locationClient.getLastLocation();
        if (fragment.currentLocation != null) {
            Arrays.sort(fragment.stations, comp);
        } else {
            Toast.makeText(fragment.getActivity(), "Cannot get current location. Is your GPS enabled?", Toast.LENGTH_SHORT).show();
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
