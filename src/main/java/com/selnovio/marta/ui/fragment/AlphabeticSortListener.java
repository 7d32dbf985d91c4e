package com.selnovio.marta.ui.fragment;

import android.view.View;

import java.util.Arrays;

class AlphabeticSortListener implements android.view.View.OnClickListener {
    final LocationListFragment fragment;

    AlphabeticSortListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlphabeticComparator comp = new AlphabeticComparator(this);
        Arrays.sort(fragment.stations, comp);
        // Flipped after sorting, so the first click sorts A to Z, the next Z to A, and so on.
        fragment.sortAscending = !fragment.sortAscending;
        fragment.adapter.notifyDataSetChanged();
    }
}
