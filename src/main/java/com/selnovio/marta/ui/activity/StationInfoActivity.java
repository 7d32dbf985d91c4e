/*
 * Shows a station web page in a WebView with JavaScript and built-in zoom enabled, then appends an
 * ad banner below it. The page URL comes from the launching intent's "station:info" extra.
 */
package com.selnovio.marta.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selnovio.marta.R;

public class StationInfoActivity extends Activity
{
	private WebView webView;
	
	String adUnitId = "YOUR_AD_UNIT_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frag_station_info);

		webView = (WebView) findViewById(R.id.webview_station_info);
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		// getStringExtra returns null when the intent carries no such extra.
		String url = getIntent().getStringExtra("station:info");
		
		webView.getSettings().setBuiltInZoomControls(true);
		
		webView.loadUrl(url);
		
		addAdBanner();
	}
	
	/**
	 * Same banner steps as MainActivity.addAdBanner, but attached to linear_layout_station_info,
	 * after the WebView's layout children.
	 */
	private void addAdBanner()
	{
		AdView adView = new AdView(this);

		LinearLayout layout = (LinearLayout) findViewById(R.id.linear_layout_station_info);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(adRequest);
		
		layout.addView(adView);
	}
}
