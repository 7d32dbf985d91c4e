/*
 * Turns a tap on an action bar tab into a page change on the main ViewPager, using the tab's
 * position as the page index. Unselect and reselect events do nothing.
 */
package com.selnovio.marta.ui.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

class  MainTabListener implements ActionBar.TabListener
{
    final MainActivity mainActivity;

    MainTabListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction)
    {
        this.mainActivity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction)
    {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction)
    {

    }
}
