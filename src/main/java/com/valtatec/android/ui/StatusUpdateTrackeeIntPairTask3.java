/*
 * Runnable that keeps two ints fixed at construction and, when run, passes them in order with the
 * stored activity to the static StatusUpdateTrackeeActivity1_.showErrorDialog.
 */
package com.valtatec.android.ui;

final class StatusUpdateTrackeeIntPairTask3 implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final int firstValue;
	final int secondValue;

	StatusUpdateTrackeeIntPairTask3(StatusUpdateTrackeeActivity1_ activity, int firstValue, int secondValue) {
		this.activity = activity;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.showErrorDialog(activity, firstValue, secondValue);
	}

}
