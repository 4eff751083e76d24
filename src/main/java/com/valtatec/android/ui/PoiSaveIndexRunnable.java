/*
 * Captures one int and hands it to selectIndex when run, so the selection can be deferred.
 */
package com.valtatec.android.ui;

final class PoiSaveIndexRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final int index;
	
	PoiSaveIndexRunnable(PoiSaveActivity_ activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void run() {
		activity.selectIndex(index);
	}
}
