package com.valtatec.android.ui;

final class AddTrackerStringRunnable implements Runnable {

	final AddTrackerActivity_ activity;
	final String text;

	/**
	 * Holds the text for the superShowErrorMessage call made when run.
	 */
	AddTrackerStringRunnable(AddTrackerActivity_ activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		activity.superShowErrorMessage(text);
	}

}
