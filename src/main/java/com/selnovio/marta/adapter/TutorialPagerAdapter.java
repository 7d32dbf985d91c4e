/*
 * Supplies four tutorial pages: getItem builds the fragment for a position, getCount reports the
 * page count and getPageTitle gives a title by position.
 */
package com.selnovio.marta.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnovio.marta.ui.fragment.tutorial.Tutorial1Fragment;
import com.selnovio.marta.ui.fragment.tutorial.Tutorial2Fragment;
import com.selnovio.marta.ui.fragment.tutorial.Tutorial3Fragment;
import com.selnovio.marta.ui.fragment.tutorial.Tutorial4Fragment;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
	
    protected static final String[] TAB_TITLES = new String[] {"This", "Is", "A", "Test"};
    private int count = TAB_TITLES.length;

    public TutorialPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        // A fresh array of all four fragments is built on every call, and only the one at position
        // is returned; positions outside 0..3 throw.
        final Fragment fragment = new Fragment[] {
     		   new Tutorial1Fragment(),		   
     		   new Tutorial2Fragment(),
     		   new Tutorial3Fragment(),
     		   new Tutorial4Fragment(),
            } [position];    
        return fragment;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // The modulo keeps any non-negative index in range; for example, position 5 gives "Is".
        return TAB_TITLES[position % TAB_TITLES.length];
    }
}
