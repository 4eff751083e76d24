/*
 * Runnable that hands the stored activity to the static StatusUpdateActivity_.goBack when run.
 */
package com.valtatec.android.ui;

final class StatusUpdateActivityTask implements Runnable {

	final StatusUpdateActivity_ activity;

	StatusUpdateActivityTask(StatusUpdateActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatusUpdateActivity_.goBack(activity);
	}

}
