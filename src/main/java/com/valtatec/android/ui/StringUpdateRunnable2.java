/*
 * Captures a string so updateStatusIcon can be called with it on the map fragment when this
 * Runnable runs.
 */
package com.valtatec.android.ui;

final class StringUpdateRunnable2 implements Runnable {

	final MapFragment host;
	final String name;

	StringUpdateRunnable2(MapFragment host, String name) {
		this.host = host;
		this.name = name;
	}

	@Override
	public final void run() {
		host.updateStatusIcon(name);
	}

}
