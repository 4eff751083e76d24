/*
 * Defers showIndexPair with two ints fixed at construction. first and second reach the activity
 * unchanged and in that order.
 */
package com.valtatec.android.ui;

final class PoiSaveIntPairRunnable2 implements Runnable {
	final PoiSaveActivity_ activity;
	final int first;
	final int second;
	
	PoiSaveIntPairRunnable2(PoiSaveActivity_ activity, int first, int second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		activity.showIndexPair(first, second);
	}
}
