/*
 * Stores one text and calls showText with it when run, deferring that display update.
 */
package com.valtatec.android.ui;

final class PoiSaveStringRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final String text;
	
	PoiSaveStringRunnable(PoiSaveActivity_ activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.showText(text);
	}
}
