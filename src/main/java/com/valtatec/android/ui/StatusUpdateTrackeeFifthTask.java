/*
 * Runnable that hands the stored activity to the static StatusUpdateTrackeeActivity1_.closeScreen
 * when run.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeFifthTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeFifthTask(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.closeScreen(activity);
	}

}
