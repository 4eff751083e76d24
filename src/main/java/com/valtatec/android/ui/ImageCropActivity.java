/*
 * Lets the user position a picked photo under a face-shaped template, then save and upload the
 * cropped result. Touch events on the image view go to scale, rotate and move detectors. Their
 * listeners accumulate scale, rotation and translation, and onTouch rebuilds transformMatrix from
 * those values. Activity results replace the image or the template and keep
 * bitmapWidth/bitmapHeight and templateWidth/templateHeight in step. uploadType chooses the menu
 * shown and which upload saveCroppedImage performs once a CloseCropActivity event delivers the
 * finished bitmap.
 */
package com.valtatec.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.choiboi.imagecroppingexample.TemplateSelectDialog;
import com.choiboi.imagecroppingexample.gestures.MoveGestureDetector;
import com.choiboi.imagecroppingexample.gestures.RotateGestureDetector;
import com.valtatec.android.R;
import com.valtatec.android.event.CloseCropActivity;
import com.valtatec.android.util.MarkerIconUtil;
import com.valtatec.model.common.PoiUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_crop)
public class ImageCropActivity extends AbstractActivity implements View.OnTouchListener {
	
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // Types 1 and 3 get the main-image menu. Every other value gets the marker-image menu,
        // including 0 when the extra is absent.
        if (uploadType != 1 && uploadType != 3) {
            menuInflater.inflate(R.menu.crop_marker_image_menu, menu);
        } else {
            menuInflater.inflate(R.menu.crop_main_image_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.crop_image);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getSupportFragmentManager().popBackStackImmediate();
            finish();
        } else if (item.getItemId() == R.id.menu_item_select_template) {
            onChangeTemplateButton(null);
        } else if (item.getItemId() == R.id.menu_item_select_image) {
            onChangeImageButton(null);
        }
        // Every branch, including an unmatched item, returns true, so all menu items are reported
        // as handled.
        return true;
    }
	
	/**
	 * Filled from the display metrics in onViewChanged. The exact pair 320x480 switches image
	 * decoding and template sizing to smaller fixed targets.
	 */
	public int screenHeight, screenWidth;

	@ViewById(R.id.cp_img)
	public ImageView cropImageView;
	@ViewById(R.id.cp_face_template)
	public ImageView faceTemplateView;
	@Extra("crop")
	public int cropMode;
	@Extra("UPLOAD_TYPE_KEY")
	public int uploadType;
	
	@Override
	public final void initContent() {}
	public static ProgressDialog progressDialog;

	public CropResultHandler cropTaskRunner;

	/**
	 * The static progress dialog is shown first. Both views' drawing caches are then built and
	 * enabled on the UI thread before the worker thread is started with this activity.
	 */
	public void onButtonCrop(View v) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Cropping Image\nPlease Wait.....");
		progressDialog.show();

		cropImageView.buildDrawingCache(true);
		cropImageView.setDrawingCacheEnabled(true);
		faceTemplateView.buildDrawingCache(true);
		faceTemplateView.setDrawingCacheEnabled(true);

		// Crop on a worker thread to avoid blocking the UI
		Thread mThread = new Thread(new ImageCropTask(this));
		mThread.start();
	}

	public void onChangeTemplateButton(View v) {
		// Change the template.
		Intent templateList = new Intent(this, TemplateSelectDialog.class);
		// Request code 2 routes the dialog's answer to the template branch of onActivityResult.
		startActivityForResult(templateList, 2);
	}

	public void onChangeImageButton(View v) {
		// Change the main image.
		Intent chooseImageIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1 routes the picked image to the decoding branch of onActivityResult.
		startActivityForResult(chooseImageIntent, 1);
	}

	public void onButtonCancel(View v) {
		super.onBackPressed();
	}

	/**
	 * Divides the longer side by requiredSize and rounds to nearest. For example, 4000x3000 with
	 * 1000 gives round(4.0) = 4. A long side under half of requiredSize yields 0, which
	 * BitmapFactory treats as 1, meaning no subsampling.
	 */
	private static int calculateSampleSize(BitmapFactory.Options bmpFactoryOptions, int requiredSize) {
		final int height = bmpFactoryOptions.outHeight;
		final int width = bmpFactoryOptions.outWidth;
		int inSampleSize = 1;

		if (width >= height) {
			inSampleSize = Math.round((float) width / requiredSize);
		} else {
			inSampleSize = Math.round((float) height / requiredSize);
		}

		return inSampleSize;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results are ignored, leaving the image and template as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {

				BitmapFactory.Options scaleBmpOptions;
				String imagePathString = MarkerIconUtil.getPathFromIntent(data, getContentResolver());

				scaleBmpOptions = new BitmapFactory.Options();

				// Do Scaling manually.
				scaleBmpOptions.inJustDecodeBounds = true;
				// This pass fills only outWidth/outHeight without allocating pixels, and
				// calculateSampleSize needs those values.
				BitmapFactory.decodeFile(imagePathString, scaleBmpOptions);

				if (screenWidth == 320 && screenHeight == 480)
					scaleBmpOptions.inSampleSize = calculateSampleSize(scaleBmpOptions, 400);
				else
					scaleBmpOptions.inSampleSize = calculateSampleSize(scaleBmpOptions, 1000);

				scaleBmpOptions.inJustDecodeBounds = false;

				// Second, real decode with the sample size; a 4000x3000 file at size 4 comes out
				// around 1000x750. If decoding returns null, the view and the stored dimensions
				// keep their previous values.
				Bitmap scaledSelectedImage = BitmapFactory.decodeFile(imagePathString, scaleBmpOptions);

				if (scaledSelectedImage != null) {
					// These dimensions set the rotation pivot and centring offsets in onTouch.
					bitmapHeight = scaledSelectedImage.getHeight();
					bitmapWidth = scaledSelectedImage.getWidth();
					cropImageView.setImageBitmap(scaledSelectedImage);
				}

			} else if (requestCode == 2) {
				// Template was Changed
				Bundle extras = data.getExtras();
				// Positions 0 to 4 select a template drawable. Any other position leaves
				// newTemplate null, which setFaceTemplate ignores.
				int position = extras.getInt("POSITION");
				Bitmap newTemplate = null;
				int resourceId = 0; 
				switch (position) {
				case 0:
					resourceId = R.drawable.face_oblong;
					newTemplate = BitmapFactory.decodeResource(getResources(), resourceId);
					break;
				case 1:
					resourceId = R.drawable.face_oval;
					newTemplate = BitmapFactory.decodeResource(getResources(), resourceId);
					break;
				case 2:
					resourceId = R.drawable.face_round;
					newTemplate = BitmapFactory.decodeResource(getResources(), resourceId);
					break;
				case 3:
					resourceId = R.drawable.face_square;
					newTemplate = BitmapFactory.decodeResource(getResources(), resourceId);
					break;
				case 4:
					resourceId = R.drawable.face_triangular;
					newTemplate = BitmapFactory.decodeResource(getResources(), resourceId);
					break;
				default:
					break;
				}
				setFaceTemplate(newTemplate);
			}
		}
	}

	/**
	 * Null is ignored. Otherwise the template's own size is recorded, except on a 320x480 screen,
	 * where it is forced to 218x300 and the bitmap is rescaled to match.
	 */
	public final void setFaceTemplate(Bitmap newTemplate) {
		if (newTemplate != null) {
			templateWidth = newTemplate.getWidth();
			templateHeight = newTemplate.getHeight();
			if (screenWidth == 320 && screenHeight == 480) {
				templateWidth = 218;
				templateHeight = 300;
				newTemplate = Bitmap.createScaledBitmap(newTemplate, templateWidth, templateHeight, true);
			}
			faceTemplateView.setImageBitmap(newTemplate); 
		}
	}

    // ** Touch Listeners **

    public float scale = 0.8f;
    /**
     * Together with scale, written by the gesture listeners and read by onTouch. Rotation is in
     * degrees, as Matrix.postRotate takes it, and translation is in view pixels.
     */
    public float rotation = .0f;
    public float translateX = .0f;
    public float translateY = .0f;

    /**
     * Created in onViewChanged; onTouch feeds all three on every event.
     */
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    
    // Get the bitmap's x & y dimensions.
 	public int bitmapHeight, bitmapWidth;
 	// Get the template size.
 	public int templateWidth, templateHeight;

 	@Override
 	public boolean onTouch(View v, MotionEvent event) {
 	    // All three detectors see the event first, so their listeners update the gesture fields
 	    // before the matrix is rebuilt from them below.
 	    scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);

        // Half the scaled bitmap size, the scaled image's centre. A 1000x750 bitmap at scale 0.8
        // gives offsets 400 and 300.
        float scaledImageOffsetX = (scale * bitmapWidth) / 2.0f;
        float scaledImageOffsetY = (scale * bitmapHeight) / 2.0f;
        
        // Rebuilt from scratch each time: scale about the origin, rotate about the scaled centre,
        // then shift that centre to (translateX, translateY). With the numbers above and a
        // translation of (0,0), the centre sits at the view's top-left corner.
        transformMatrix.reset();
        transformMatrix.postScale(scale, scale);
        transformMatrix.postRotate(rotation, scaledImageOffsetX, scaledImageOffsetY);
        transformMatrix.postTranslate(translateX - scaledImageOffsetX, translateY - scaledImageOffsetY);

        // The cast holds because onViewChanged attaches this listener only to cropImageView.
        ImageView view = (ImageView) v;
        view.setImageMatrix(transformMatrix);
 		return true;
 	}

	 // The matrix responsible for the scaling, rotation, and translation.
    public Matrix transformMatrix = new Matrix();

    protected class CropScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
    	
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplicative, so a pinch factor of 1.25 applied to 0.8 gives 1.0.
            scale *= detector.getScaleFactor();
            return true;
        }
    }

    protected class CropRotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the stored angle turns opposite to the detector's sign.
            rotation -= detector.getRotationDegreesDelta();
            return true;
        }
    }
    
    protected class CropMoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // Focus movement since the previous event is added, so translation follows the
            // finger's total travel.
            PointF d = detector.getFocusDelta();
            translateX += d.x;
            translateY += d.y;

            return true;
        }
    }

    /**
     * Receives the event carrying the finished bitmap and hands it to saveCroppedImage, which the
     * subclass dispatches off the calling thread.
     */
    public void onEvent(CloseCropActivity event) {
        saveCroppedImage(event.getBitmap());
    }

    @Background
    public void saveCroppedImage(Bitmap bitmap) {
        showLoading(R.string.please_wait, R.string.saving);
        String croppedImagePath = MarkerIconUtil.saveBitmap(bitmap, "appImages", "userMarker");

        if(uploadType == 1){
            appSession.uploadProfile(croppedImagePath);
        } else if(uploadType == 2){
            appSession.uploadMarkerIcon(croppedImagePath);
        } else if(uploadType == 3){
            PoiUi poi = (PoiUi) appSession.getCurrentObject();
            appSession.savePoi(appSession.poiUploadClient.uploadProfilePhoto(croppedImagePath, poi.getId().toString()));
        } else if(uploadType == 4){
            PoiUi poi = (PoiUi) appSession.getCurrentObject();
            appSession.savePoi(appSession.poiUploadClient.uploadMarkerIcon(croppedImagePath, poi.getId().toString()));
        }
        hideLoadingAndGoBack(false);
        finish();
    }
	
}
