/*
 * Captures two ints and passes them, in the same order, to showProgressDialog on the map fragment
 * when this Runnable runs.
 */
package com.valtatec.android.ui;

final class IntPairControllerRunnable implements Runnable {

	final MapFragment host;
	final int first;
	final int second;

	IntPairControllerRunnable(MapFragment host, int first, int second) {
		this.host = host;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		host.showProgressDialog(first, second);
	}

}
