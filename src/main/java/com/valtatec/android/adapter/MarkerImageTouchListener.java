/*
 * Touch listener for a row's marker image. It posts UpLoadUserMarkerImage on the default EventBus
 * when the bean is type 3 with flag 99.
 */
package com.valtatec.android.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.data.RequestParams;

import de.greenrobot.event.EventBus;

final class MarkerImageTouchListener implements View.OnTouchListener {
	final ListBeanAdapter adapter;
	final RequestParams bean;

	MarkerImageTouchListener(ListBeanAdapter adapter, RequestParams bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (bean.type == 3) {
			if(this.bean.flag == 99) {
				EventBus.getDefault().post(new Event.UpLoadUserMarkerImage());
			}

		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
