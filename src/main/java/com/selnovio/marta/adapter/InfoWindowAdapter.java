/*
 * Builds a popup view from the marker argument: a returns null, and b fills one cached
 * map_snippet_popup view. b sets the title text from marker.b() and reads marker.c() as
 * comma-separated digit codes, each turning on one line dot.
 */
package com.selnovio.marta.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.f;
import com.google.android.gms.maps.model.i;
import com.selnovio.marta.R;

public class InfoWindowAdapter implements f {
	private View view = null;
	private LayoutInflater inflater = null;

	public InfoWindowAdapter(final LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public View a(final i marker) {
		return null;
	}

	@SuppressLint("InflateParams")
	@Override
	public View b(final i marker) {
		// The view is inflated once and reused, so every call returns the same instance with the
		// previous content overwritten.
		if (view == null) {
			view = inflater.inflate(R.layout.map_snippet_popup, null);
		}

		final TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(marker.b());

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

		final String linesStr = marker.c();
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
