package com.selnovio.marta;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.ActionBar;

import com.selnovio.marta.customClass.CustomViewPager;
import com.selnovio.marta.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void showsThreeTabsOverThreePages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(3, actionBar.getTabCount());
        assertEquals("Marta Map", actionBar.getTabAt(0).getText());
        CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
