/*
 * Image-loader callback that puts a downloaded bitmap onto a map marker. It captures the helper,
 * map, marker, URL and animate flag when built. On completion it passes them with the bitmap to
 * DisplayOptionsHolder.setMarkerIcon. On cancellation it uses any icon already cached in
 * MarkerIconUtil. Errors in either path are logged, not rethrown.
 */
package com.valtatec.android.util;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class MarkerIconLoadingListener extends SimpleImageLoadingListener {
    final boolean animate;
    final DisplayOptionsHolder imageHelper;
    final GoogleMap map;
    final Marker marker;
    final String url;

    MarkerIconLoadingListener(final DisplayOptionsHolder imageHelper, final GoogleMap map, final Marker marker,
            final String url, final boolean animate) {
        this.imageHelper = imageHelper;
        this.map = map;
        this.marker = marker;
        this.url = url;
        this.animate = animate;
    }

    @Override
    public final void onLoadingCancelled(final String url, final View v) {
        try {
            // Looks up the URL given to the callback, while the log message reports the stored
            // URL.
            BitmapDescriptor icon = MarkerIconUtil.getCachedIcon(url);
            if (icon != null) {
                // With no cached icon the marker keeps whatever icon it already had.
                this.marker.setIcon(icon);
            }
        } catch (Exception e) {
            ToastLogUtil.logError("ImageHelperUil", " onLoadingCancelled, Error while setting marker icon ", this.url,
                    e.getMessage());
        }
    }

    @Override
    public final void onLoadingComplete(final String url, final View v, final Bitmap loadedImage) {
        try {
            // The stored URL, not the callback's, is handed on together with the animate flag
            // chosen at construction.
            DisplayOptionsHolder.setMarkerIcon(this.imageHelper, this.map, loadedImage, this.marker, this.url,
                    this.animate);
        } catch (Exception e) {
            ToastLogUtil.logError("ImageHelperUil", " onLoadingComplete, Error while setting marker icon ", this.url,
                    e.getMessage());
        }
    }
}
