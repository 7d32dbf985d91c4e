/*
 * Shows a title-less splash layout and reads the "has_seen_tut" flag from the private "marta"
 * preferences. It then posts SplashLaunchRunnable with that flag to run 1200 ms later on this
 * thread's looper.
 */
package com.selnovio.marta.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.selnovio.marta.R;

public class SplashActivity extends Activity
{
	private Handler handler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView; Android rejects window feature requests made after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.splash_layout);
		
		SharedPreferences mySharedPreferences = this.getSharedPreferences("marta", Activity.MODE_PRIVATE);
		
		// Defaults to false when the key has never been written.
		boolean hasShownTutorial = mySharedPreferences.getBoolean("has_seen_tut", false);

		handler = new Handler();
		
		handler.postDelayed(new SplashLaunchRunnable(this, hasShownTutorial), 1200L);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// A splash left before its delay ends launches nothing.
		handler.removeCallbacksAndMessages(null);
	}
}
