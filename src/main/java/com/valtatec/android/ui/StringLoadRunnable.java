/*
 * Captures a string so showErrorDialogWithText can be called with it on the map fragment when this
 * Runnable runs.
 */
package com.valtatec.android.ui;

final class StringLoadRunnable implements Runnable {

	final MapFragment host;
	final String name;

	StringLoadRunnable(MapFragment host, String name) {
		this.host = host;
		this.name = name;
	}

	@Override
	public final void run() {
		host.showErrorDialogWithText(name);
	}

}
