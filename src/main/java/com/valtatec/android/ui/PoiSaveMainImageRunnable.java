/*
 * Runs the static callSuperRefreshMainImage on the held activity, with the PoiUi and boolean
 * captured when this Runnable was built.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.PoiUi;

final class PoiSaveMainImageRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final PoiUi poi;
	final boolean flag;
	
	PoiSaveMainImageRunnable(PoiSaveActivity_ activity, PoiUi poi, boolean flag) {
		this.activity = activity;
		this.poi = poi;
		this.flag = flag;
	}

	@Override
	public void run() {
		PoiSaveActivity_.callSuperRefreshMainImage(activity, poi, flag);
	}
}
