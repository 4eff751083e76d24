/*
 * Fades in each successfully loaded image only the first time its URL finishes loading. Animated
 * URLs are kept in a list shared by every instance, so later loads of the same URL are shown
 * without the fade.
 */
package com.valtatec.android.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends SimpleImageLoadingListener {
    /**
     * Shared by all listeners and only ever added to here, so it grows by one entry per distinct
     * URL that has animated.
     */
    public static final List<String> animatedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public final void onLoadingComplete(final String url, final View view, final Bitmap loadedImage) {
        // A null bitmap skips both the fade and the bookkeeping, so the same URL can still fade in
        // on a later successful load.
        if (loadedImage != null) {
            // The view must be an ImageView; any other view type throws ClassCastException here.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !animatedUrls.contains(url);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                animatedUrls.add(url);
            }
        }
    }
}
