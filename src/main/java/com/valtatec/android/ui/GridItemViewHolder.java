/*
 * Per-cell cache of the image and progress views, kept in the cell's tag.
 */
package com.valtatec.android.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class GridItemViewHolder {
    ProgressBar progress;
    ImageView image;
}
