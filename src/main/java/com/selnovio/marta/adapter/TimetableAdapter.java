/*
 * Shows a list of strings as timetable rows, one TextView each, and lets the caller swap the whole
 * list in place.
 */
package com.selnovio.marta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selnovio.marta.R;

import java.util.ArrayList;

public class TimetableAdapter extends ArrayAdapter {
	private final Context context;
	private ArrayList items;
	public TimetableAdapter(final Context context, final ArrayList items) {
		super(context, R.layout.listrow_timetable, items);
		this.context = context;
		this.items = items;		
	}

	// Replace the contents of the list with the given list
	public void replaceItems(final ArrayList newItems) {
		// Clears and refills the same list the superclass was given, so the adapter sees the new
		// contents; notifyDataSetChanged is not called here, so the caller must call it.
		items.clear();
		items.addAll(newItems);
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.listrow_timetable, parent, false);
		final TextView strCriteria = (TextView) v.findViewById(R.id.txttimetable);
		// Items must be CharSequence values such as String, or the cast fails.
		strCriteria.setText((CharSequence)items.get(position));
		return v;
	}
}
