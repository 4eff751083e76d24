package com.valtatec.android.ui;

/**
 * Runnable that calls superDismissMessageDialog on the stored AdvancedOptionsActivity_.
 */
final class AdvancedOptionsActivityTask implements Runnable {

	final AdvancedOptionsActivity_ activity;

	AdvancedOptionsActivityTask(AdvancedOptionsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superDismissMessageDialog();
	}

}
