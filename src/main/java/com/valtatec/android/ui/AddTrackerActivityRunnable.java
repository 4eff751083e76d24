package com.valtatec.android.ui;

/**
 * Defers superOnUserFound on the held activity and carries no other state.
 */
final class AddTrackerActivityRunnable implements Runnable {
	final AddTrackerActivity_ activity;
	
	AddTrackerActivityRunnable(AddTrackerActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superOnUserFound();
	}
}
