/*
 * Captures any object so showTooltip can be called with it on the map fragment when this Runnable
 * runs.
 */
package com.valtatec.android.ui;

final class ObjectRunnable implements Runnable {

	final MapFragment host;
	final Object value;

	ObjectRunnable(MapFragment host, Object value) {
		this.host = host;
		this.value = value;
	}

	@Override
	public final void run() {
		host.showTooltip(value);
	}

}
