package com.valtatec.android.util;

/**
 * Told by MapNestedScrolling when its map is touched.
 */
public interface OnTouchCallback {

    void onMapTouched();
}
