/*
 * Runnable that passes the stored activity and one int, fixed at construction, to the static
 * StatusUpdateTrackeeActivity1_.showError.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeIntTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final int intValue;

	StatusUpdateTrackeeIntTask(StatusUpdateTrackeeActivity1_ activity, int intValue) {
		this.activity = activity;
		this.intValue = intValue;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.showError(activity, intValue);
	}

}
