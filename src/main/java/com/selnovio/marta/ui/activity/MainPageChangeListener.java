/*
 * Keeps the main ViewPager and the action bar navigation in step whenever a page becomes selected.
 * Swiping is allowed on every page except the first, and the matching action bar tab is selected.
 * Scroll progress and scroll state changes are ignored.
 */
package com.selnovio.marta.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
    final MainActivity activity;
    final ActionBar actionBar;

    MainPageChangeListener(MainActivity activity, ActionBar actionBar)
    {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position)
    {
        // paging is disabled while the first page is shown
        if(position != 0)
            this.activity.viewPager.setPagingEnabled(true);
        else
            this.activity.viewPager.setPagingEnabled(false);

        // Together with MainTabListener, this links tabs and pages in both directions, so tab
        // order must match page order.
        this.actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }
}
