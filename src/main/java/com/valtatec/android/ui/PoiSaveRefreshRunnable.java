/*
 * Calls refreshPoi on the held activity when run, so the refresh can be deferred.
 */
package com.valtatec.android.ui;

final class PoiSaveRefreshRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	
	PoiSaveRefreshRunnable(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshPoi();
	}
}
