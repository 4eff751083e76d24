/*
 * Runnable that keeps two strings fixed at construction and, when run, passes them in order with
 * the stored activity to the static StatusUpdateTrackeeActivity1_.showMessageDialog.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeStringPairTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final String firstText;
	final String secondText;

	StatusUpdateTrackeeStringPairTask(StatusUpdateTrackeeActivity1_ activity, String firstText,
			String secondText) {
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.showMessageDialog(activity, firstText, secondText);
	}

}
