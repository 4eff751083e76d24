/*
 * Runnable that hands the stored activity to the static StatusUpdateTrackeeActivity1_.initContent
 * when run.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeThirdTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeThirdTask(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.initContent(activity);
	}

}
