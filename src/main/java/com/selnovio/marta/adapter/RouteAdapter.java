/*
 * Feeds an expandable list in which each group is a RouteLeg chain for one route and its children
 * are that route's steps. A group header shows departure and arrival times, duration and stop
 * count. Children come in pairs per node: an even row for boarding and an odd row for arriving,
 * both read through nodeAt. Rows are recycled through convertView, so each bind rewrites every
 * text, color and visibility an earlier bind may have changed.
 */
package com.selnovio.marta.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Point;
import com.selnovio.marta.model.RouteLeg;

import java.util.ArrayList;

public class RouteAdapter extends BaseExpandableListAdapter {
	/**
	 * Holds RouteLeg elements; every group method casts to that type.
	 */
	private final ArrayList routes;
	public Activity activity;
	public LayoutInflater inflater;
	
	public RouteAdapter(final Activity _activity, final ArrayList _routes) {
		this.activity = _activity;
		this.routes = _routes;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public Object getChild(final int groupPosition, final int childPosition) {
		final RouteLeg group = (RouteLeg) routes.get(groupPosition);
		// Reads the leg's arrivals list directly by child position, unlike getChildView, which
		// maps the position through nodeAt.
		return group.arrivals.get(childPosition);
	}

	@Override
	public long getChildId(final int groupPosition, final int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
			final View convertView, final ViewGroup parent) {
		
		final RouteLeg routeLeg = (RouteLeg) getGroup(groupPosition);
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.listrow_route_details, null);
		}
		
		final TextView viewLineColor = (TextView) view.findViewById(R.id.txtColorText);
		final TextView txtdetailstation = (TextView) view.findViewById(R.id.txtdetailstation);
		final TextView txtdetailline = (TextView) view.findViewById(R.id.txtdetailline);
		// Colors and the grey background are reset here because a recycled view may still carry
		// the previous row's values.
		txtdetailline.setTextColor(activity.getResources().getColor(R.color.black));
		txtdetailstation.setTextColor(activity.getResources().getColor(R.color.black));
		
		// Two rows per node: child positions 0 and 1 read node 0, positions 2 and 3 read node 1,
		// and so on.
		final RouteLeg detailsObj = routeLeg.nodeAt(childPosition / 2);
		// Set background color
		view.setBackgroundColor(activity.getResources().getColor(R.color.LightGrey));
		viewLineColor.setBackgroundColor(activity.getResources().getColor(R.color.LightGrey));
		
		// Even rows show where and when to board and which line and direction to take; the side
		// strip takes the line color, with gold for any line other than green, blue or red.
		if (childPosition % 2 == 0) {
			txtdetailline.setText("From " + detailsObj.stationName + " @ " + detailsObj.arrivalTime.format());
			txtdetailstation.setText("Take " + detailsObj.line.label + " " + detailsObj.direction.label);
			txtdetailline.setVisibility(View.VISIBLE);
			
			if (detailsObj.line == Line.GREEN_LINE) {
				txtdetailstation.setTextColor(activity.getResources().getColor(R.color.black));
				viewLineColor.setBackgroundColor(activity.getResources().getColor(R.color.GreenLine));
				txtdetailline.setTextColor(activity.getResources().getColor(R.color.black));
			} else if (detailsObj.line == Line.BLUE_LINE) {
				txtdetailstation.setTextColor(activity.getResources().getColor(R.color.black));
				viewLineColor.setBackgroundColor(activity.getResources().getColor(R.color.BlueLine));
				txtdetailline.setTextColor(activity.getResources().getColor(R.color.black));
			} else if (detailsObj.line == Line.RED_LINE) {
				viewLineColor.setBackgroundColor(activity.getResources().getColor(R.color.RedLine));
				txtdetailstation.setTextColor(activity.getResources().getColor(R.color.black));
				txtdetailline.setTextColor(activity.getResources().getColor(R.color.black));
			} else {
				viewLineColor.setBackgroundColor(activity.getResources().getColor(R.color.GoldLine));
				txtdetailstation.setTextColor(activity.getResources().getColor(R.color.black));
				txtdetailline.setTextColor(activity.getResources().getColor(R.color.black));
			}
		} else {
			txtdetailstation.setText("Arrive @:" + detailsObj.destination + " @ "
					+ detailsObj.waitingTime.format());
			// The odd row of the last node has no following transfer, so its second text is
			// hidden. For example, with size 2, child 5 maps to node 2 and hides it, while child 3
			// shows the wait between node 1's waitingTime and its next node's arrivalTime.
			if ((childPosition / 2) == routeLeg.size()) {
				txtdetailline.setVisibility(View.GONE);
			} else {
				txtdetailline.setText("TRANSFER in "
						+ Point.durationBetween(detailsObj.waitingTime, detailsObj.next.arrivalTime));
				txtdetailline.setVisibility(View.VISIBLE);
			}
		}
		// A new listener holding this adapter is attached on every bind.
		view.setOnClickListener(new RouteDetailClickListener(this));
		return view;
	}
	@Override
	public int getChildrenCount(final int groupPosition) {
		final RouteLeg group = (RouteLeg) routes.get(groupPosition);
		// One pair of rows for each node from 0 through size; a leg of size 2 gives (2+1)*2 = 6
		// children.
		return (group.size() + 1) * 2;
	}

	@Override
	public Object getGroup(final int groupPosition) {
		return routes.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return routes.size();
	}

	@Override
	public long getGroupId(final int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
			final ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = inflater.inflate(R.layout.listrow_route, null);
		}
		final RouteLeg group = (RouteLeg) getGroup(groupPosition);
		
		final CheckedTextView textView = (CheckedTextView) v.findViewById(R.id.txtListRowMain);
		final TextView subtxtView = (TextView) v.findViewById(R.id.txtListRowMainSecond);
		// Departure is the first leg's arrivalTime, and arrival is the waitingTime of the node at
		// index size, the same last node the children end on.
		textView.setText("Depart:" + group.arrivalTime.format() + ", Arrive:"
				+ group.nodeAt(group.size()).waitingTime.format());
		// The checked state mirrors whether the group is open.
		textView.setChecked(isExpanded);
		subtxtView.setText("Duration:" + Point.durationBetween(group.arrivalTime,
				group.nodeAt(group.size()).waitingTime) + ", # of stops:" + group.size());
		return v;
	}

	@Override
	public boolean hasStableIds() {
		// Every id is 0 and reported as unstable, so the list does not rely on ids to track rows.
		return false;
	}


	@Override
	public boolean isChildSelectable(final int groupPosition, final int childPosition) {
		return false;
	}
		
	@Override
	public void onGroupCollapsed(final int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(final int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}


}
