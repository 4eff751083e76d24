/*
 * Wraps the activity's resetForm call so it can run later wherever a Runnable is accepted.
 */
package com.valtatec.android.ui;

final class PoiSaveActivityRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	
	PoiSaveActivityRunnable(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetForm();
	}
}
