/*
 * Turns an array of stations into list rows showing name, distance in miles, address and a colored
 * dot for each line served. getView reads the station at the row position and converts its
 * distance from meters. It then encodes each line in the station's line map as a digit string and
 * decodes that string to decide which of four dots to show.
 */
package com.selnovio.marta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Station;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;

public class StationAdapter extends ArrayAdapter {
	private final Context context;
	private Station[] stations;
	// Meters per mile
	private static final double COEFF = 1609.344;
	
	public StationAdapter(final Context context, final Station[] stations) {
		super(context, R.layout.listrow_timetable, stations);
		this.context = context;
		this.stations = stations;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final Station station = stations[position];
		final View v = inflater.inflate(R.layout.listview_nearby_list, parent, false);
		
		final TextView stationNameTxt = (TextView) v.findViewById(R.id.txt_station_name);
		final TextView distanceTxt = (TextView) v.findViewById(R.id.txt_distance);
		final TextView addressTxt = (TextView) v.findViewById(R.id.txt_address);
		stationNameTxt.setText(station.getName());
		// Divides meters by COEFF and keeps at most two decimals; for example a distance of
		// 2414.016 gives 1.5, so the row reads "(1.5 mi)".
		distanceTxt.setText("(" + new DecimalFormat("#.##").format(station.distance/COEFF) + " mi)");
		addressTxt.setText(station.address);
		final ImageView redImage = (ImageView) v.findViewById(R.id.img_circle_red2);
		final ImageView goldImage = (ImageView) v.findViewById(R.id.img_circle_gold2);
		final ImageView greenImage = (ImageView) v.findViewById(R.id.img_circle_green2);
		final ImageView blueImage = (ImageView) v.findViewById(R.id.img_circle_blue2);
		// All dots start hidden so that only the lines found in the map below are switched on.
		redImage.setVisibility(View.GONE);
		goldImage.setVisibility(View.GONE);
		greenImage.setVisibility(View.GONE);
		blueImage.setVisibility(View.GONE);
		// The row's view id becomes the station's index, so code holding the row view can get the
		// station back through getId().
		v.setId(station.index);
		// Only the map's keys are read; each known line adds its digit and a comma (red 0, gold 1,
		// green 2, blue 3), so a station on red and blue yields "0,3," in map order.
		String lines = "";
		for (final Map.Entry entry: (Set<Map.Entry>) station.getLineOrders().entrySet()) {
			final Line l = (Line) entry.getKey();
			switch (l) {
			case BLUE_LINE:
				lines += "3,";
				break;
			case GOLD_LINE:
				lines += "1,";
				break;
			case GREEN_LINE:
				lines += "2,";
				break;
			case RED_LINE:
				lines += "0,";
				break;
			default:
				break;
			}
		}
		// split drops the trailing empty piece, so "0,3," becomes ["0","3"]; a station with no
		// known lines gives [""], which matches no digit and leaves every dot hidden.
		final String[] lineArr = lines.split(",");
		for (int i = 0; i < lineArr.length; i++) {
			if (lineArr[i].equals("0")) {
				redImage.setVisibility(View.VISIBLE);
			} else if (lineArr[i].equals("1")) {
				goldImage.setVisibility(View.VISIBLE);
			} else if (lineArr[i].equals("2")) {
				greenImage.setVisibility(View.VISIBLE);
			} else if (lineArr[i].equals("3")) {
				blueImage.setVisibility(View.VISIBLE);
			}
		}
		
		return v;
	}
}
