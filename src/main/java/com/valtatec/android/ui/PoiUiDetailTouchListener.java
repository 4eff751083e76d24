/*
 * When the map is touched, tells the fragment's RecyclerView and its parents not to intercept the
 * touch, so map gestures are not taken as list scrolls.
 */
package com.valtatec.android.ui;

import com.valtatec.android.util.OnTouchCallback;

final class PoiUiDetailTouchListener implements OnTouchCallback {
	final PoiUiDetailFragment fragment;
	
	PoiUiDetailTouchListener(PoiUiDetailFragment fragment) {
		this.fragment = fragment;
	}

  @Override
  public final void onMapTouched() {
    fragment.recyclerView.requestDisallowInterceptTouchEvent(true);
  }
}
