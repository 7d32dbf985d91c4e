/*
 * Renders each StationRecord in a list as either a message row or a train row. getView picks the
 * case from the record's station string. Two sentinel values show only the direction layout,
 * holding a single colored message. Any other value shows the train layout with a line dot,
 * destination, line name and waiting time.
 */
package com.selnovio.marta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.model.StationRecord;

import java.util.ArrayList;

public class TrainInfoAdapter extends ArrayAdapter {
	private final Context context;
	private ArrayList trains;
	public TrainInfoAdapter(final Context context, final ArrayList trains) {
		super(context, R.layout.listrow_realtime, trains);
		this.context = context;
		this.trains = trains;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.listrow_realtime, parent, false);

		// Elements must be StationRecord, and getStation() must not return null, since equals is
		// called on its result.
		final StationRecord tmpObj = (StationRecord)trains.get(position);
		final ImageView viewLineColor = (ImageView) v.findViewById(R.id.viewLineColor);
		final TextView txtFinalDest = (TextView) v.findViewById(R.id.txtFinalDest);
		final TextView txtlinecolor = (TextView) v.findViewById(R.id.txtlinecolor);
		final TextView txtStatus = (TextView) v.findViewById(R.id.txtStatus);
		final TextView txtDirection = (TextView) v.findViewById(R.id.txtDirection);
		final RelativeLayout layoutTrainInfo = (RelativeLayout) v.findViewById(R.id.layout_traininfo);
		final RelativeLayout layoutDirection = (RelativeLayout) v.findViewById(R.id.layout_direction);
		
		// A station equal to "No Train Info Found" hides the train layout and shows that same text
		// in the red line color.
		if(tmpObj.getStation().equals("No Train Info Found")){
			layoutTrainInfo.setVisibility(View.GONE);
			layoutDirection.setVisibility(View.VISIBLE);
			txtDirection.setText(tmpObj.getStation());
			txtDirection.setTextColor(context.getResources().getColor(R.color.RedLine));
		} else if (tmpObj.getStation().equals("KOREA")) {
			layoutTrainInfo.setVisibility(View.GONE);
			layoutDirection.setVisibility(View.VISIBLE);
			txtDirection.setText(tmpObj.getDirection());
			txtDirection.setTextColor(context.getResources().getColor(R.color.BlueLine));
		} else {
			layoutTrainInfo.setVisibility(View.VISIBLE);
			layoutDirection.setVisibility(View.GONE);
			// Line names must match "RED", "BLUE", "GOLD" or "GREEN" exactly; any other value
			// leaves the layout's own image in place, while the name is still printed below.
			if(tmpObj.getLine().equals("RED")){
				viewLineColor.setImageResource(R.drawable.circle_red);
			} else if (tmpObj.getLine().equals("BLUE")) {
				viewLineColor.setImageResource(R.drawable.circle_blue);
			} else if (tmpObj.getLine().equals("GOLD")) {
				viewLineColor.setImageResource(R.drawable.circle_gold);
			} else if (tmpObj.getLine().equals("GREEN")) {
				viewLineColor.setImageResource(R.drawable.circle_green);
			}
			txtFinalDest.setText("To " + tmpObj.getDestination());
			txtlinecolor.setText(tmpObj.getLine());
			txtStatus.setText(tmpObj.getWaitingTime());
		}
			return v;
		}

}
