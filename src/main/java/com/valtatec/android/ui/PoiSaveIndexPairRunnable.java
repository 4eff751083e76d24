/*
 * Keeps two ints captured at creation and passes them, in the same order, to selectIndexPair when
 * run.
 */
package com.valtatec.android.ui;

final class PoiSaveIndexPairRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final int first;
	final int second;
	
	PoiSaveIndexPairRunnable(PoiSaveActivity_ activity, int first, int second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		activity.selectIndexPair(first, second);
	}
}
