/*
 * Shows the tutorial as swipeable fragment pages, with a circle indicator bound to the same
 * ViewPager and a button whose handler decides how to leave. The isfrommain extra, false by
 * default, is stored in isFromMain before the button listener is created, so the listener can read
 * it on click.
 */
package com.selnovio.marta.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;

import com.selnovio.marta.R;
import com.selnovio.marta.adapter.TutorialPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity extends FragmentActivity
{
	boolean isFromMain = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.act_tutorial);
        this.isFromMain = this.getIntent().getBooleanExtra("isfrommain", false);
        TutorialPagerAdapter fragAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        CirclePageIndicator pageIndicator = (CirclePageIndicator)this.findViewById(R.id.indicator);
        ViewPager viewPager = (ViewPager)this.findViewById(R.id.view_pager);
		viewPager.setAdapter(fragAdapter);
		pageIndicator.setViewPager(viewPager);
        ((Button)this.findViewById(R.id.btn_tutorial)).setOnClickListener(new TutorialButtonListener(this));
    }
}
