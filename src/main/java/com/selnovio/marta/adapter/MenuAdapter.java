/*
 * Shows each element of a list as a one-line menu row holding its name.
 */
package com.selnovio.marta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.model.MenuItem2;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter {
	private final Context context;
	private ArrayList items;
	public MenuAdapter(final Context context, final ArrayList items) {
		// No objects are passed to the superclass, so the row count comes from getCount below
		// rather than from the ArrayAdapter's own storage.
		super(context, R.layout.listrow_menutiem);
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.listrow_menutiem, parent, false);
		final TextView menuNameText = (TextView) v.findViewById(R.id.txt_menuName);
		// Every element must be a MenuItem2; any other type fails the cast when its row is drawn.
		menuNameText.setText(((MenuItem2)items.get(position)).name);
		return v;
	}
}
