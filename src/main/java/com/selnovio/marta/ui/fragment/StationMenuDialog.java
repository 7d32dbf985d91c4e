/*
 * Shows the action menu for a station from MartaMapFragment.stations. The title is the station's
 * name, and six fixed entries built here are displayed through MenuAdapter. Item clicks go to
 * StationMenuClickListener, which reads stationIndex, context and preferences from this dialog by
 * package access and acts by list position. Dismissing the dialog resets the map fragment's static
 * popupShown flag.
 */
package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.adapter.MenuAdapter;
import com.selnovio.marta.model.MenuItem2;
import com.selnovio.marta.model.Station;

import java.util.ArrayList;

public class StationMenuDialog extends DialogFragment {

	private TextView titleView;
	int stationIndex;
	Context context;
	MenuAdapter menuAdapter;
	/**
	 * Assigned only when the favourite action runs in the click listener.
	 */
	SharedPreferences preferences;

	/**
	 * stationIndex must be a valid index into MartaMapFragment.stations. context is cast to
	 * ActionBarActivity by the click listener for the real-time entry.
	 */
	public StationMenuDialog(int stationIndex, Context context) {
		this.context = context;
		this.stationIndex = stationIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialogBody = inflater.inflate(
				R.layout.frag_station_info_popup, container, false);
		ListView stationMenuListView = (ListView) dialogBody
				.findViewById(R.id.listview_menuItem);
		Station currentStation = MartaMapFragment.stations[stationIndex];
		(titleView = (TextView) dialogBody
				.findViewById(R.id.txtTitlePopup)).setText(currentStation
				.getName());

		// The order of the additions below fixes the positions the click listener switches on;
		// each item is created with -1 as its second argument.
		ArrayList<MenuItem2> items = new ArrayList();

		MenuItem2 realtime = new MenuItem2("Real Time Schedule", -1);
		MenuItem2 timetable = new MenuItem2("Offline Timetable", -1);
		MenuItem2 departure = new MenuItem2("Departure Station", -1);
		MenuItem2 arrival = new MenuItem2("Arrival Station", -1);
		MenuItem2 direction = new MenuItem2("Direction", -1);
		MenuItem2 info = new MenuItem2("Station Info.", -1);

		items.add(realtime);
		items.add(timetable);
		items.add(departure);
		items.add(arrival);
		items.add(direction);
		items.add(info);
		menuAdapter = new MenuAdapter(context, items);
		stationMenuListView.setAdapter(menuAdapter);
		stationMenuListView
				.setOnItemClickListener(new StationMenuClickListener(this,
						currentStation));

		return dialogBody;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0); // no title
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		MartaMapFragment.popupShown = false;

	}

}
