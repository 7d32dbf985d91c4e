/*
 * Responds to the route dialog's button. It packs the picker's hour and minute with today's day of
 * week into a three-element time array. It then opens a RouteFragment for the dialog's station
 * pair and that time, and dismisses the route dialog.
 */
package com.selnovio.marta.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import java.util.Calendar;

class ShowRouteClickListener implements  View.OnClickListener {

	final ShowRouteDialog dialog;

	ShowRouteClickListener(ShowRouteDialog showRouteDialog) {
		dialog = showRouteDialog;
	}

	@Override
	public void onClick(View  v) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
		int thisDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		Bundle fragBundle = new Bundle();
		int[] time = { dialog.timePicker.getCurrentHour(), dialog.timePicker.getCurrentMinute(),
				thisDayOfWeek };

		fragBundle.putIntArray("stations", dialog.stationIndexes);
		fragBundle.putIntArray("time", time);
		// dialog.context must be an ActionBarActivity for this cast to succeed.
		FragmentManager fragmentManager = ((ActionBarActivity) dialog.context).getSupportFragmentManager();
		RouteFragment routeFragment = new RouteFragment(dialog.stationIndexes,
				time);
		routeFragment.show(fragmentManager, "realtime");
		dialog.dismiss();
	}
}
