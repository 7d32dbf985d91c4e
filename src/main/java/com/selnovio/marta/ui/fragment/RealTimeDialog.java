/*
 * Shows the live train records for one station in a dialog. It copies the records passed in and
 * keeps only those whose station equals the selected station's label. The kept records are grouped
 * by direction in north, south, east, west order, with a header record before each non-empty
 * group. The resulting list is handed to TrainInfoAdapter. If nothing matches, a single record
 * carrying a "No Train Info Found" message is shown instead.
 */
package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.adapter.TrainInfoAdapter;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.model.StationRecord;

import java.util.ArrayList;

public class RealTimeDialog extends DialogFragment {

	private Context context;
	private ArrayList trains;
	private int stationIndex;

	/**
	 * The records are copied into a new list, so clearing and refilling it in onCreateView leaves
	 * the caller's list unchanged.
	 */
	public RealTimeDialog(int stationIndex, Context context,
			ArrayList stationRecords) {
		this.context = context;
		this.trains = new ArrayList<StationRecord>(stationRecords);
		this.stationIndex = stationIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialogBody = inflater.inflate(R.layout.frag_real_time,
				container, false);
		ArrayList north = new ArrayList<StationRecord>();
		ArrayList south = new ArrayList<StationRecord>();
		ArrayList east = new ArrayList<StationRecord>();
		ArrayList west = new ArrayList<StationRecord>();
		// stationIndex must be a valid index into MartaMapFragment.stations.
		Station currentStation = MartaMapFragment.stations[this.stationIndex];
		String label = currentStation.label;
		TextView title = (TextView) dialogBody.findViewById(R.id.txtTitlePopup);
		title.setText(currentStation.getName());
		// Records with a direction other than N, S, E or W are dropped.
		for (int i = 0; i < trains.size(); i++) {
			if (((StationRecord) trains.get(i)).getStation().equals(label)) {
				if (((StationRecord) trains.get(i)).getDirection().equals("N")) {
					// The first record of each direction is preceded by a synthetic header whose
					// direction field holds the full direction name and whose station field holds
					// a fixed string.
					if (north.size() == 0) {
						StationRecord direction = new StationRecord();
						direction.setDirection("NORTH");
						direction.setStation("KOREA");
						north.add(direction);
					}
					north.add((StationRecord) trains.get(i));
				} else if (((StationRecord) trains.get(i)).getDirection().equals("S")) {
					if (south.size() == 0) {
						StationRecord direction = new StationRecord();
						direction.setDirection("SOUTH");
						direction.setStation("KOREA");
						south.add(direction);
					}
					south.add((StationRecord) trains.get(i));
				} else if (((StationRecord) trains.get(i)).getDirection().equals("E")) {
					if (east.size() == 0) {
						StationRecord direction = new StationRecord();
						direction.setDirection("EAST");
						direction.setStation("KOREA");
						east.add(direction);
					}
					east.add((StationRecord) trains.get(i));
				} else if (((StationRecord) trains.get(i)).getDirection().equals("W")) {
					if (west.size() == 0) {
						StationRecord direction = new StationRecord();
						direction.setDirection("WEST");
						direction.setStation("KOREA");
						west.add(direction);
					}
					west.add((StationRecord) trains.get(i));
				}
			}

		}
		// The list is rebuilt in place from the groups, and each group keeps the order in which
		// its records arrived.
		trains.clear();
		for (int i = 0; i < north.size(); i++) {
			trains.add(north.get(i));
		}
		for (int i = 0; i < south.size(); i++) {
			trains.add(south.get(i));
		}
		for (int i = 0; i < east.size(); i++) {
			trains.add(east.get(i));
		}
		for (int i = 0; i < west.size(); i++) {
			trains.add(west.get(i));
		}
		ListView lv = (ListView) dialogBody.findViewById(R.id.listview_realtime);

		// When no record matched, one record whose station text is the message is added so the
		// list is not empty.
		if (trains.size() == 0) {
			StationRecord emptyRecord = new StationRecord();
			emptyRecord.setStation("No Train Info Found");
			trains.add(emptyRecord);
		}
		lv.setAdapter(new TrainInfoAdapter(context, trains));

		return dialogBody;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog's own title bar is removed; the station name appears in the layout's title
		// view instead.
		setStyle(STYLE_NO_TITLE, 0); // no title

	}

}
