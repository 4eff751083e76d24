package com.valtatec.android.event;

import android.graphics.Bitmap;

/**
 * The crop was confirmed; bitmap is the cropped image to save.
 */
public class CloseCropActivity {

    private final Bitmap bitmap;

    public CloseCropActivity(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
