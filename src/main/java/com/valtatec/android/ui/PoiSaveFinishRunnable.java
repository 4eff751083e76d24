/*
 * Calls finishActivity on the held activity when run, so closing the screen can be deferred.
 */
package com.valtatec.android.ui;

final class PoiSaveFinishRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	
	PoiSaveFinishRunnable(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishActivity();
	}
}
