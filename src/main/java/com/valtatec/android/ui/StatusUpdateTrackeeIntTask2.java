/*
 * Runnable that passes the stored activity and one int, fixed at construction, to the static
 * StatusUpdateTrackeeActivity1_.showMessage when run.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeIntTask2 implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final int intValue;

	StatusUpdateTrackeeIntTask2(StatusUpdateTrackeeActivity1_ activity, int intValue) {
		this.activity = activity;
		this.intValue = intValue;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.showMessage(activity, intValue);
	}

}
