/*
 * Click handler that RouteAdapter sets on each detail row; it keeps the adapter, and its onClick
 * does nothing.
 */
package com.selnovio.marta.adapter;

import android.view.View;

class RouteDetailClickListener implements View.OnClickListener {
	final RouteAdapter adapter;
	
	RouteDetailClickListener(final RouteAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final View view) {
	}

}
