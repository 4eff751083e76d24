/*
 * Loading listener that drives a grid cell's progress bar: it is reset to zero and shown when a
 * load starts, and hidden again when the load completes or fails.
 */
package com.valtatec.android.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class GridImageLoadingListener extends SimpleImageLoadingListener {
    final GridImageAdapter adapter;
    final GridItemViewHolder holder;

    public final void onLoadingStarted(String imageUri, View view) {
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Failure hides the bar just as success does, so no cell keeps a progress indicator after an
     * error.
     */
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.progress.setVisibility(View.GONE);
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
    }

    GridImageLoadingListener(GridImageAdapter adapter, GridItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
