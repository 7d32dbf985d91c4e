/*
 * Builds a popup view from the marker argument: getInfoWindow returns null, and getInfoContents
 * fills one cached map_snippet_popup view. getInfoContents sets the title text from the marker's
 * title and reads its snippet as comma-separated digit codes, each turning on one line dot.
 */
package com.selnovio.marta.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.selnovio.marta.R;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private View view = null;
	private LayoutInflater inflater = null;

	public InfoWindowAdapter(final LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public View getInfoWindow(final Marker marker) {
		return null;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getInfoContents(final Marker marker) {
		// The view is inflated once and reused, so every call returns the same instance with the
		// previous content overwritten.
		if (view == null) {
			view = inflater.inflate(R.layout.map_snippet_popup, null);
		}

		final TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(marker.getTitle());

		final ImageView redImage = (ImageView) view.findViewById(R.id.img_circle_red);
		final ImageView goldImage = (ImageView) view.findViewById(R.id.img_circle_gold);
		final ImageView greenImage = (ImageView) view.findViewById(R.id.img_circle_green);
		final ImageView blueImage = (ImageView) view.findViewById(R.id.img_circle_blue);
		// Every dot is hidden first; without this, dots from an earlier call would stay on the
		// reused view.
		redImage.setVisibility(View.GONE);
		goldImage.setVisibility(View.GONE);
		greenImage.setVisibility(View.GONE);
		blueImage.setVisibility(View.GONE);

		final String linesStr = marker.getSnippet();
		// Codes follow StationAdapter's scheme (0 red, 1 gold, 2 green, 3 blue); for example "0,2"
		// shows red and green, and unknown pieces are skipped.
		final String[] lineArr = linesStr.split(",");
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

		return view;
	}
}
