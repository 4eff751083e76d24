package com.valtatec.android.ui;

/**
 * Defers superShowAlreadyAdded on the held activity and carries no other state.
 */
final class AddTrackerRunnable implements Runnable {
	final AddTrackerActivity_ activity;
	
	AddTrackerRunnable(AddTrackerActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superShowAlreadyAdded();
	}
}
