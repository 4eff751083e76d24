/*
 * Defers showTextPair with two strings captured at construction, passing first and second
 * unchanged and in that order.
 */
package com.valtatec.android.ui;

final class PoiSaveStringPairRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final String first;
	final String second;
	
	PoiSaveStringPairRunnable(PoiSaveActivity_ activity, String first, String second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		activity.showTextPair(first, second);
	}
}
