/*
 * Runs callSuperRefreshMarkerImage for the stored PoiUi and flag. It is the marker counterpart of
 * the main-image refresh Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.PoiUi;

final class PoiSavePoiUiBoolRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final PoiUi poi;
	final boolean flag;
	
	PoiSavePoiUiBoolRunnable(PoiSaveActivity_ activity, PoiUi poi, boolean flag) {
		this.activity = activity;
		this.poi = poi;
		this.flag = flag;
	}

	@Override
	public void run() {
		PoiSaveActivity_.callSuperRefreshMarkerImage(activity, poi, flag);
	}
}
