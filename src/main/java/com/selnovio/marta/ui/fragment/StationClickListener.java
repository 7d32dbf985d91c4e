package com.selnovio.marta.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a station popup for the tapped row.
 */
class StationClickListener implements AdapterView.OnItemClickListener {
    final LocationListFragment fragment;

    StationClickListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Uses the row view's id, not the position, so the adapter has to set each row's id to its
        // station index.
        LocationListFragment.openStationPopup(v.getId());
    }
}
