/*
 * Runnable that keeps an activity and two ints, fixed at construction, and passes them in that
 * order to the static StatusUpdateActivity_.showLoading when run.
 */
package com.valtatec.android.ui;

final class StatusUpdateActivityIntPairTask implements Runnable {

	final StatusUpdateActivity_ activity;
	final int firstValue;
	final int secondValue;

	StatusUpdateActivityIntPairTask(StatusUpdateActivity_ activity, int firstValue, int secondValue) {
		this.activity = activity;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public void run() {
		StatusUpdateActivity_.showLoading(activity, firstValue, secondValue);
	}

}
