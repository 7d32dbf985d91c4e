/*
 * Builds the main screen. It sets up a view pager over three fragments, adds matching action-bar
 * tabs and a page-change listener, publishes the fragment manager statically, loads all schedule
 * timetables, and on newer devices appends an ad banner. The menu offers a tutorial and a home
 * action that clears the fragment back stack.
 */
package com.selnovio.marta.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selnovio.marta.R;
import com.selnovio.marta.customClass.CustomViewPager;
import com.selnovio.marta.model.ScheduleTable;
import com.selnovio.marta.ui.fragment.GoogleMapFragment;
import com.selnovio.marta.ui.fragment.LocationListFragment;
import com.selnovio.marta.ui.fragment.MartaMapFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.ActionBarActivity
{	
	
	CustomViewPager viewPager;
	MainPagerAdapter pagerAdapter;
	private static boolean adsEnabled = true, tutorialEnabled = true;
	String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	String adUnitId = "YOUR_AD_UNIT_ID";
	
	/**
	 * Static, and assigned only in onCreate, so it stays null until this activity has been created
	 * once.
	 */
	public static FragmentManager fragmentManager;
    private boolean adShown = false;
	public void refresh()
	{
	}
	
	@Override
    public void onBackPressed()
	{
        super.onBackPressed();
 	}

    /**
     * List order sets the page positions 0 to 2, which must match the order in which the tabs are
     * added in onCreate.
     */
    private List createFragments()
    {
        List fragments = new ArrayList();
        fragments.add(new MartaMapFragment());
        fragments.add(new GoogleMapFragment());
        fragments.add(new LocationListFragment());

        return fragments;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_base);

		ActionBar actionBar = getSupportActionBar();

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);

        List fragments = createFragments();
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(),fragments);
		
		viewPager.setAdapter(pagerAdapter);
		// With only three pages, a limit of 3 keeps every fragment alive rather than recreating it
		// on each swipe.
		viewPager.setOffscreenPageLimit(3);

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		MainTabListener mainTabListener = new MainTabListener(this);

		viewPager.setOnPageChangeListener(new MainPageChangeListener(this, actionBar));

		actionBar.addTab(actionBar.newTab().setText("Marta Map").setTabListener(mainTabListener));
		actionBar.addTab(actionBar.newTab().setText("Google Map").setTabListener(mainTabListener));
	    actionBar.addTab(actionBar.newTab().setText("Station List").setTabListener(mainTabListener));
	    
	    fragmentManager = getSupportFragmentManager();	
		
		// The context is set before loadAllTimetables runs, so it is in place for that call.
		ScheduleTable.context = this;
		
		ScheduleTable.loadAllTimetables();
		
        // The banner is added only on API level 9 and above.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        {
			addAdBanner();
		}
	}
 
    private void addAdBanner()
    {
    	AdView adView = new AdView(this);

		LinearLayout layout = (LinearLayout) findViewById(R.id.act_base_linear_layout);
 
		AdRequest adRequest = new AdRequest.Builder().build();

		// Uses adUnitId; bannerAdUnitId is not read here.
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(adRequest);
		
		// The banner is appended after the existing children of act_base_linear_layout.
		layout.addView(adView);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean uiHandled= true;
		
	    switch (item.getItemId())
	    {
	        case android.R.id.home:
			
	        	FragmentManager manager = getSupportFragmentManager();
			
	        	// Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry, returning to
	        	// the pager; with an empty stack nothing happens.
	        	if (manager.getBackStackEntryCount() > 0)
	        	{  	
	        		manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	        	}
	        	break;
	            
	        case R.id.tutorial:
			//do the tutorial
	        	Intent intent = new Intent(this, TutorialActivity.class);
	        	// Tells TutorialActivity it was opened from this screen.
	        	intent.putExtra("isfrommain", true);
	        	startActivity(intent); 
	        	
	        	// falls through to the default handling
	        default:
	        	uiHandled = super.onOptionsItemSelected(item);
	        	break;
	    }
	    
	    return uiHandled;
	}

	/**
	 * Called before another app opens over this one: like the Home action, it pops every entry of
	 * the fragment back stack, so the pager shows on return.
	 */
	public void prepareExternalLaunch()
	{
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	public void onResume() 
	{
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState)
	{

	}
}
