/*
 * Delays showIndexValue with one int fixed at construction, so the call can run later.
 */
package com.valtatec.android.ui;

final class PoiSaveIntValueRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final int value;
	
	PoiSaveIntValueRunnable(PoiSaveActivity_ activity, int value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		activity.showIndexValue(value);
	}
}
