/*
 * Holds a string and calls showName with it when run, deferring that update.
 */
package com.valtatec.android.ui;

final class PoiSaveNamedRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final String name;
	
	PoiSaveNamedRunnable(PoiSaveActivity_ activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void run() {
		activity.showName(name);
	}
}
