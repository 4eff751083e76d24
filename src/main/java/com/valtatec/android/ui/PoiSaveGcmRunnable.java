/*
 * Holds one GcmEvent and delivers it to onGcmEvent when run, so the caller can choose the thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PoiSaveGcmRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final GcmEvent event;
	
	PoiSaveGcmRunnable(PoiSaveActivity_ activity, GcmEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onGcmEvent(event);
	}
}
