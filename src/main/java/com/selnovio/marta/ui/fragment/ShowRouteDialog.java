/*
 * Lets the user pick a time for a route between two stations. stationIndexes holds the start
 * station at index 0 and the end at index 1, both indexes into MartaMapFragment.stations, and the
 * title shows them as "start->end". The button hands this dialog to ShowRouteClickListener, which
 * reads timePicker, context and stationIndexes from it through package access. For that reason
 * timePicker is assigned here, before any click can happen.
 */
package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.selnovio.marta.R;

public class ShowRouteDialog extends DialogFragment {
	int[] stationIndexes;
	Button showRouteButton;
	/**
	 * Must be an ActionBarActivity, because the click listener casts it to reach the support
	 * fragment manager.
	 */
	Context context;
	private TextView titleView;
	TimePicker timePicker;
	
	public ShowRouteDialog(int[] stationIndexes, Context context) {
		this.context = context;
		this.stationIndexes = stationIndexes;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View v = inflater.inflate(R.layout.frag_dialog_show_route,
		  container, false);
		timePicker = (TimePicker) v
		  .findViewById(R.id.timePickerShowRouteDialog);
		 String startStationName = MartaMapFragment.stations[stationIndexes[0]].getName();
		 String endStationName = MartaMapFragment.stations[stationIndexes[1]].getName();
		 titleView = (TextView)v.findViewById(R.id.txtTitle);
		 titleView.setText(startStationName + "->" + endStationName);
		// The title is also set on the dialog itself, although the no-title style set in onCreate
		// hides it.
		getDialog().setTitle(startStationName + "->" + endStationName);
		 showRouteButton = (Button)v.findViewById(R.id.btnShowRoute);
		 showRouteButton.setOnClickListener(new ShowRouteClickListener(this));
		 // Setting a transparent background removes the default dialog window background behind
		 // the inflated layout.
		 getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
		  Color.TRANSPARENT));
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0); // no title
		
	}
}
