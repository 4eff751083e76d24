/*
 * Stand-in for the image cropping example's ImageProcess (com.choiboi.imagecroppingexample, not
 * published anywhere). The image and the template are the drawings of two views of the same size
 * laid over each other, the template centred; both crops cut out the centred templateWidth x
 * templateHeight area of the image (clipped to it). cropImage also keeps only the pixels that the
 * template leaves open (where the template is transparent); cropImageVer2 keeps the whole
 * rectangle.
 */
package com.choiboi.imagecroppingexample;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class ImageProcess {
    private ImageProcess() {
    }

    public static Bitmap cropImage(Bitmap image, Bitmap template, int templateWidth, int templateHeight) {
        Bitmap cropped = cropImageVer2(image, template, templateWidth, templateHeight);
        Rect area = centred(template, cropped.getWidth(), cropped.getHeight());
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        new Canvas(cropped).drawBitmap(template, area, new Rect(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        return cropped;
    }

    public static Bitmap cropImageVer2(Bitmap image, Bitmap template, int templateWidth, int templateHeight) {
        Rect area = centred(image, templateWidth, templateHeight);
        Bitmap cropped = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(image, area, new Rect(0, 0, area.width(), area.height()), null);
        return cropped;
    }

    /**
     * The centred width x height area of the bitmap, clipped to the bitmap.
     */
    private static Rect centred(Bitmap bitmap, int width, int height) {
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        int left = (bitmap.getWidth() - w) / 2;
        int top = (bitmap.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
