/*
 * Stand-in for com.itab.graphics.TabBitmap (not published anywhere): makes the selected and the
 * unselected image of a tab icon. Both are new bitmaps, so the caller may recycle the base: the
 * selected image is the icon as it is, the unselected one the icon at half opacity.
 */
package com.itab.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class TabBitmap {
    private static final int UNSELECTED_ALPHA = 0x80;

    private TabBitmap() {
    }

    public static Bitmap createSelectedBitmap(Resources res, Bitmap base) {
        return draw(base, 0xff);
    }

    public static Bitmap createUnselectedBitmap(Resources res, Bitmap base) {
        return draw(base, UNSELECTED_ALPHA);
    }

    private static Bitmap draw(Bitmap base, int alpha) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        result.setDensity(base.getDensity());
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        new Canvas(result).drawBitmap(base, 0f, 0f, paint);
        return result;
    }
}
