/*
 * Orders stations by name for the list's sort button, reading the direction from the fragment's
 * sortAscending flag on every comparison, so the flag must not change while a sort runs.
 */
package com.selnovio.marta.ui.fragment;

import com.selnovio.marta.model.Station;

import java.util.Comparator;

class AlphabeticComparator implements Comparator {
    final AlphabeticSortListener sortListener;

    AlphabeticComparator(AlphabeticSortListener sortListener) {
        this.sortListener = sortListener;
    }

    public int compareAlphabetically(Station c1, Station c2) {
        if (sortListener.fragment.sortAscending) {
            return c1.getName().compareTo(c2.getName());
        } else {
            return -c1.getName().compareTo(c2.getName());
        }
    }

    @Override
    public int compare(Object s1, Object s2) {
        return compareAlphabetically((Station) s1, (Station) s2);
    }
}
