/*
 * Crops the crop view's drawing cache against the face template view's drawing cache, scaled to
 * the template width and height. It then turns both drawing caches off and sends the resulting
 * bitmap to the activity's cropTaskRunner. The work reads shared fields of ImageCropActivity:
 * screen size, cropMode, both views and the template size.
 */
package com.valtatec.android.ui;

import android.graphics.Bitmap;

import com.choiboi.imagecroppingexample.ImageProcess;

final class ImageCropTask implements Runnable {
  private final ImageCropActivity activity;

  ImageCropTask(ImageCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    Bitmap bitmap = null;

    // In both the 320x480 branch and the other branch, only cropMode picks the function: cropImage
    // when it is 1, cropImageVer2 for any other value.
    if (activity.screenWidth == 320 && activity.screenHeight == 480)
      {
       if (activity.cropMode==1)
         bitmap = ImageProcess
            .cropImage(activity.cropImageView.getDrawingCache(true),
               activity.faceTemplateView.getDrawingCache(true),
                  activity.templateWidth, activity.templateHeight);
       else
         bitmap = ImageProcess
                  .cropImageVer2(activity.cropImageView.getDrawingCache(true),
                     activity.faceTemplateView.getDrawingCache(true),
                        activity.templateWidth, activity.templateHeight);

      }
    else
    {
      if (activity.cropMode==1)
                  bitmap = ImageProcess
                     .cropImage(activity.cropImageView.getDrawingCache(true),
                        activity.faceTemplateView.getDrawingCache(true),
                           activity.templateWidth, activity.templateHeight);
               else
                 bitmap = ImageProcess
                        .cropImageVer2(activity.cropImageView.getDrawingCache(true),
                           activity.faceTemplateView.getDrawingCache(true),
                              activity.templateWidth, activity.templateHeight);
   }

   // Caches are turned off only after both crop inputs were read with getDrawingCache(true), since
   // turning them off discards the cached bitmaps.
   activity.cropImageView.setDrawingCacheEnabled(false);
   activity.faceTemplateView.setDrawingCacheEnabled(false);

        // Sends a message with what 3, both args -1 and the bitmap as obj; sendToTarget delivers
        // it on the receiving handler's thread.
        activity.cropTaskRunner.obtainMessage(3, -1, -1, bitmap).sendToTarget();
  }
}
