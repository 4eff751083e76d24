/*
 * Runnable that passes the stored activity and one string, fixed at construction, to the static
 * StatusUpdateTrackeeActivity1_.showErrorMessage.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeStringTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final String text;

	StatusUpdateTrackeeStringTask(StatusUpdateTrackeeActivity1_ activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.showErrorMessage(activity, text);
	}

}
