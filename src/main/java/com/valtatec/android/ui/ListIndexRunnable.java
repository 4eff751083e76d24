/*
 * Captures two raw lists and an index and passes them unchanged to drawPolyline on the map
 * fragment when run; the lists are held by reference.
 */
package com.valtatec.android.ui;

import java.util.List;

final class ListIndexRunnable implements Runnable {

	final MapFragment host;
	final List items;
	final int index;
	final List extras;

	ListIndexRunnable(MapFragment host, List items, int index, List extras) {
		this.host = host;
		this.items = items;
		this.index = index;
		this.extras = extras;
	}

	@Override
	public final void run() {
		host.drawPolyline(items, index, extras);
	}

}
