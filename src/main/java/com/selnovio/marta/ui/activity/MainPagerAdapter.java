/*
 * Supplies the main ViewPager's pages from a fragment list handed in by the caller. The page count
 * and page order are exactly those of that list.
 */
package com.selnovio.marta.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class MainPagerAdapter extends FragmentPagerAdapter
{
    final MainActivity activity;
	private List fragments;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm, List fragments)
	{
		super(fm);
        this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position)
	{
		// The raw list is cast on read, so a non-Fragment element fails here with
		// ClassCastException.
		return (Fragment) this.fragments.get(position);
	}
	
	@Override
	public int getCount()
	{
		return this.fragments.size();
	}
}
