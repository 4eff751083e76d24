/*
 * Runnable that, when run, hands the stored activity to the static
 * StatusUpdateTrackeeActivity1_.hideLoading.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeFourthTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeFourthTask(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.hideLoading(activity);
	}

}
