/*
 * Progress listener that turns the loader's byte counts into a 0 to 100 percentage on the cell's
 * progress bar.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class GridImageProgressListener implements ImageLoadingProgressListener {
    final GridImageAdapter adapter;
    final GridItemViewHolder holder;

    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math avoids integer division; for example 512 of 2048 gives round(25.0) = 25.
        holder.progress.setProgress(Math.round(100.0F * current / total));
    }

    GridImageProgressListener(GridImageAdapter adapter, GridItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
