/*
 * Runnable that hands the stored activity to the static StatusUpdateTrackeeActivity1_.goBack when
 * run.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeSecondTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeSecondTask(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.goBack(activity);
	}

}
