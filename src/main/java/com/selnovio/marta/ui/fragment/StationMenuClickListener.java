/*
 * Carries out a station menu choice by its list position. Position 0 opens the real-time dialog, 1
 * the timetable activity, 2 and 3 mark the departure or arrival station, 4 opens directions in
 * Google Maps, 5 the station info activity, and 6 saves a favourite. Departure and arrival are
 * kept in MartaMapFragment's static selectedFrom and selectedTo, where -1 means unset. Once both
 * are set to different stations, the route dialog is shown. Every case dismisses the menu
 * afterwards.
 */
package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.activity.MainActivity;
import com.selnovio.marta.ui.activity.StationInfoActivity;
import com.selnovio.marta.ui.activity.TimeTableActivity;

class StationMenuClickListener implements AdapterView.OnItemClickListener {

	final StationMenuDialog dialog;
	final Station station;

	StationMenuClickListener(StationMenuDialog stationMenuDialog,
			Station currentStation) {
		this.dialog = stationMenuDialog;
		station = currentStation;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index,
			long id) {

		Intent intent;
		// These positions must match the order in which StationMenuDialog adds its items;
		// reordering that list changes which action runs.
		switch (index) {
		case 0: // real time schedule
			FragmentManager fragmentManager = ((ActionBarActivity) dialog.context).getSupportFragmentManager();
			RealTimeDialog realtimeDialog = new RealTimeDialog(dialog.stationIndex,
					dialog.context, MartaMapFragment.stationRecords);
			realtimeDialog.show(fragmentManager, "realtime");
			dialog.dismiss();
			break;
		case 1: // timetable
			intent = new Intent(dialog.getActivity(), TimeTableActivity.class);
			intent.putExtra("stationIndex", dialog.stationIndex);
			dialog.startActivity(intent);
			dialog.dismiss();
			break;
		case 2: // departure
			// Example: with from set to 3 and to still -1, only a toast appears. A later arrival
			// choice of 7 then opens the route dialog, but choosing 3 for arrival would not.
			MartaMapFragment.selectedFrom = dialog.stationIndex;
			Toast.makeText(dialog.context, "Departing Station: " + station.getName(),
					Toast.LENGTH_SHORT).show();
			if (MartaMapFragment.selectedTo != -1
					&& MartaMapFragment.selectedFrom != MartaMapFragment.selectedTo) {
				MartaMapFragment.showDepartDialog();
			}
			dialog.dismiss();
			break;
		case 3: // arrival
			MartaMapFragment.selectedTo = dialog.stationIndex;
			Toast.makeText(dialog.context, "Arriving Station: " + station.getName(),
					Toast.LENGTH_SHORT).show();
			if (MartaMapFragment.selectedFrom != -1
					&& MartaMapFragment.selectedFrom != MartaMapFragment.selectedTo) {
				MartaMapFragment.showDepartDialog();
			}
			dialog.dismiss();
			break;
		case 4: // direction
			try {
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://maps.google.com/maps?q="
								+ station.address));
				// Pinning the Maps activity class makes startActivity throw if that app is absent,
				// and the catch turns this into a toast.
				i.setClassName("com.google.android.apps.maps",
						"com.google.android.maps.MapsActivity");
				((MainActivity)dialog.getActivity()).prepareExternalLaunch();
				dialog.startActivity(i);
			} catch (Exception e) {
				Toast.makeText(dialog.context, "Google Map required!", Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
			break;
		case 5: // Station Info
			intent = new Intent(dialog.getActivity(), StationInfoActivity.class);
			intent.putExtra("station:info", station.url);
			dialog.startActivity(intent);
			dialog.dismiss();
			break;
		case 6: // Favorite
			// The favourite is stored as the station index under "favorite" in the private "MARTA"
			// preferences, so each save overwrites the previous one.
			dialog.preferences = dialog.context.getSharedPreferences(
					"MARTA", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = dialog.preferences.edit();
			editor.putInt("favorite", dialog.stationIndex);
			Toast.makeText(dialog.context,
					station.getName() + " has been saved as Favorite!", Toast.LENGTH_SHORT)
					.show();
			editor.commit();
			dialog.dismiss();
			break;
		}
	}
}
