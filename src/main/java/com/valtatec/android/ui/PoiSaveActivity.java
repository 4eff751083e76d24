/*
 * Fills a form from the session's current POI, saves the edited values to the server and uploads
 * the POI's main image and marker icon. initContent turns a bare LatLng into a new PoiUi stored as
 * the pending object, then copies the POI's fields into the views. buttonSaveClick validates the
 * input, writes the form back into the current object and starts savePoi in the background;
 * savePoi creates or updates the POI, refreshes the form and goes back. Image uploads are offered
 * only for a POI that has an id. Their results arrive through onActivityResult or onPathSelected
 * and are uploaded in background methods. @UiThread methods then update the images and close the
 * loading dialog opened beforehand.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.MarkerIconUtil;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.PoiUi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Form for creating or editing the session's current POI. appSession.getCurrentObject() may hold a
 * LatLng for a new position or a PoiUi.
 */
@EActivity(R.layout.layout_poi_save)
public class PoiSaveActivity extends AbstractActivity implements PathSelectionListener {
	
	@ViewById
	ImageView mainImage;
	
	@ViewById
	ImageView markerImage;

	@ViewById
	TextView latitudeText;
	@ViewById
	TextView longitudeText;

	@ViewById
	EditText nameEdit;
	@ViewById
	EditText displayNameEdit;
	@ViewById
	EditText descriptionEdit;
	@ViewById
	EditText extraEdit;
	@ViewById
	EditText statusEdit;
	@ViewById
	EditText websiteEdit;

	@ViewById
	TextView noPoiNotice;
	
	@Click
	final void onPickImageClick() {
		// Gallery options are offered only for a stored POI that passes the storage permission
		// check; a POI without an id gets the image_upload_msg toast instead.
		if (hasSavedPoi()) {
			if (PermissionUtil.checkStoragePermission(PoiSaveActivity.this) ){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.update_image);
				CharSequence[] items = new CharSequence[] {
						getResources().getString(R.string.upload_from_gallery),
						getResources().getString(R.string.crop_upload_from_gallery) };
				// PoiSaveDialogClickListener handles the choice between the two gallery items.
				builder.setItems(items, new PoiSaveDialogClickListener(this));
				builder.show();
			}
		}
		else {
			ToastLogUtil.showToastRes(PoiSaveActivity.this, R.string.image_upload_msg);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

        setTitle(R.string.save_poi);

		nameEdit.setTypeface(robotoLight);
		displayNameEdit.setTypeface(robotoLight);
		descriptionEdit.setTypeface(robotoLight);
		statusEdit.setTypeface(robotoLight);
		extraEdit.setTypeface(robotoLight);
		websiteEdit.setTypeface(robotoLight);
	}


	public final void startImageCrop(final int requestType) {
		
		// The request type is forwarded as uploadType to the crop screen.
		ImageCropActivity_.createIntentBuilder(PoiSaveActivity.this)
				.cropMode(2)
				.uploadType(requestType).start();
	}
	
	@Override
	public void onActivityResult(final int requestType, final int resultCode, final Intent intent) {

		super.onActivityResult(requestType, resultCode, intent);

		// Read before the result code is checked; a result other than RESULT_OK does nothing.
		final PoiUi poi = (PoiUi) appSession.getCurrentObject();

		if (resultCode == Activity.RESULT_OK) {

			final String path = MarkerIconUtil.getPathFromIntent(intent, getContentResolver());
			
			// Remote paths and a path that could not be read are refused.
			if (path == null || path.trim().startsWith("http")) {
				showError(R.string.select_local_file);
				return;
			} 
						
			final long fileSize = AppDao.getFileSizeMb(path);
			
			// Files of 5 MB or more are refused, with the size appended to the message: a file
			// reported as 7 gives the message text followed by "7".
			if (fileSize >= 5L) {
				showErrorMessage(this.getString(R.string.file_size_is_too_big) + Long.valueOf(fileSize).toString());
			} else {			

			// The loading dialog opened here is closed by the upload's main-thread step.
			showLoading(R.string.please_wait, R.string.saving);

			// Request type 3 uploads the main image and type 4 uploads the marker icon.
			if (requestType == 3){
				saveMainImage(path, poi.getId());
			}
			else if (requestType == 4){
				loadMarkerImage(path, poi.getId());				
			}
			}
		} 
	}
	
	private boolean hasSavedPoi() {
		final Object currentPoi = appSession.getCurrentObject();
		// True only for a non-null current object that is not a LatLng and has a non-null id.
		return ((currentPoi != null) && 
				!(currentPoi instanceof LatLng) && 
				((PoiUi)currentPoi).getId() != null);
	}

	@Click
	final void onPickImageWithCameraClick() {
		if (hasSavedPoi()) {
			if (PermissionUtil.checkStoragePermission(PoiSaveActivity.this)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.update_image);
				CharSequence[] items = new CharSequence[] {
						getResources().getString(R.string.choose_image),
						getResources().getString(R.string.upload_from_gallery),
						getResources().getString(R.string.crop_upload_from_gallery) };
				// Three choices here, handled by PoiSaveDialogFragmentClickListener.
				builder.setItems(items, new PoiSaveDialogFragmentClickListener(this));
				builder.show();
			}
		}
		else {
			ToastLogUtil.showToastRes(PoiSaveActivity.this, R.string.image_upload_msg);
		}
	}
	
	@AfterViews
	public final void setupImageMenus() {
		
		// Context menus on both images are registered only for a stored POI; otherwise noPoiNotice
		// is shown.
		if (hasSavedPoi()){
			registerForContextMenu(markerImage);
			registerForContextMenu(mainImage);
			noPoiNotice.setVisibility(View.GONE);
		}	
		else{
			noPoiNotice.setVisibility(View.VISIBLE);		
		}
	}

	@UiThread
	@Override
	public void initContent() {
		
		final Object currentPoi = appSession.getCurrentObject();
		
		if (currentPoi != null) {

			PoiUi savedPoi = null;
			if (currentPoi instanceof LatLng) {
				// A LatLng means a new POI at that position; the new object carries only its
				// coordinates when it is handed to setPendingObject.
				savedPoi = new PoiUi();
				savedPoi.setLatitude(((LatLng)currentPoi).latitude);
				savedPoi.setLongitude(((LatLng)currentPoi).longitude);
				appSession.setPendingObject(savedPoi);
			}
			else if (currentPoi instanceof PoiUi){
				savedPoi = (PoiUi)currentPoi;
			}

			if (savedPoi != null) {
				
				latitudeText.setText(savedPoi.getLatitude().toString());
				longitudeText.setText(savedPoi.getLongitude().toString());
	
				nameEdit.setText(savedPoi.getPoiName());
				displayNameEdit.setText(savedPoi.getDisplayName());
				descriptionEdit.setText(savedPoi.getDescription());
				extraEdit.setText(savedPoi.getExtra());
				statusEdit.setText(savedPoi.status);
				websiteEdit.setText(savedPoi.getWebSite());
	
				refreshMainImage(savedPoi, false);
				refreshMarkerImage(savedPoi, false);
			}
		} else {
			ToastLogUtil.logError("AbstractActivity", " poiObject is null");
		}
	}

	@Click(R.id.btnSave)
	public void buttonSaveClick(final View view) {

		boolean isAllInputValid = true;

		// Field-level validation comes first. The coordinate and name checks run only if it
		// passes, and they stop at the first empty field, so each press sets at most one of those
		// errors.
		isAllInputValid = ValidationUtil.validateAllInputs(
				PoiSaveActivity.this, nameEdit, displayNameEdit,
				descriptionEdit, extraEdit, statusEdit, websiteEdit);

		if (isAllInputValid) {

			if (ValidationUtil.isEmpty(latitudeText.getText().toString())) {
				latitudeText.setError(getResources().getString(
						R.string.valid_value));
				isAllInputValid = false;
			}

			if (isAllInputValid
					&& ValidationUtil.isEmpty(longitudeText.getText().toString())) {
				longitudeText.setError(getResources().getString(
						R.string.valid_value));
				isAllInputValid = false;
			}

			if (isAllInputValid
					&& ValidationUtil.isEmpty(nameEdit.getText().toString())) {
				nameEdit.setError(getResources()
						.getString(R.string.valid_value));
				isAllInputValid = false;
			}
			}
		
		if (isAllInputValid) {
			
			// Prepare data
			final PoiUi poi = (PoiUi) appSession.getCurrentObject();

			if (poi != null) {

				// Copy the form values into the current poi
				poi.setLatitude(Double.valueOf(latitudeText.getText().toString()
						.trim()));
				poi.setLongitude(Double.valueOf(longitudeText.getText().toString()
						.trim()));
				poi.setPoiName(nameEdit.getText().toString().trim());
				poi.setDisplayName(displayNameEdit.getText().toString()
						.trim());
				poi.setDescription(descriptionEdit.getText().toString().trim());
				poi.setExtra(extraEdit.getText().toString().trim());
				poi.setStatus(statusEdit.getText().toString().trim());
				poi.setWebSite(websiteEdit.getText().toString().trim());				
				
				// Save into server
				showLoading(R.string.please_wait, R.string.saving);
				savePoi(poi);
			} else {
				ToastLogUtil.logError("AbstractActivity", "dao.getPoi() is null un expectedly");
				ToastLogUtil.showToastRes(PoiSaveActivity.this, R.string.reopen_and_try_again);
			}

		}
	}
		
	@Background
	public void savePoi(final PoiUi poi) {

		PoiUi result = null;
		
		// An id of -1 marks a poi that was never stored on the server
		if ((poi.getId() != null) && (poi.getId().longValue() == -1) == false) {
			// For id 42 this calls updatePoi(poi, 42); a null id goes to createPoi. The server
			// result passes through appSession.savePoi.
			result = appSession.savePoi(appSession.secureService.updatePoi(poi, poi.getId()));
		}
		else{
			result = appSession.savePoi(appSession.secureService.createPoi(poi));
		}

		// The form is refreshed only when saving produced a result; the dialog is closed and the
		// screen left either way.
		if (result != null) {
			initContent();
		}
		
		hideLoading();
		goBack();
	}
	
	@FocusChange({ 2131296527, 2131296525, 2131296549, 2131296547, 2131296556 })
	final void onFocusChanged(final View v) {

		// The view is cast, so each listed id must belong to an EditText.
		ValidationUtil.checkNoCaret(PoiSaveActivity.this, (EditText) v);
	}   

	@Override
	public final void onPathSelected(final String imagePath) {

		PoiUi poiObject = (PoiUi) appSession.getCurrentObject();

		if (poiObject != null) {
			showLoading(R.string.please_wait, R.string.saving);				
			// The current POI's id goes with the chosen path to saveIcon.
			saveIcon(poiObject.getId(), imagePath);
		} else {
			ToastLogUtil.logError("AbstractActivity", "dao.getPoiUi() is null");
		}
	}
	
	@Background
	public void saveIcon(final Long poiId, final String imagePath) {

		// Runs on a background thread. The returned link becomes the POI's iconMarker, and the
		// marker image is redrawn on the main thread.
		final String iconLink = appSession.secureService.uploadPoiIcon(imagePath, poiId);

		final PoiUi updatedPoi = (PoiUi) appSession.getCurrentObject();
		updatedPoi.iconMarker = iconLink;
		refreshMarkerImage(updatedPoi, true);
		hideLoading();		
	}

	@UiThread
	public void refreshMarkerImage(final PoiUi poi, final boolean reload) {

		if (poi != null) {
			
			// The URL depends on both iconMarker and status.
			final String imgUrl = MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status);
			
			if (reload) {
				final DisplayOptionsHolder displayOptions = appSession.displayOptions;
			}
		
			appSession.displayOptions.displayMarkerIcon(markerImage, imgUrl);
		
		} else {
			// A null POI is logged, and the user is asked to reopen the screen.
			ToastLogUtil.logError("AbstractActivity", "poi is null un expectedly");
			ToastLogUtil.showToastRes(PoiSaveActivity.this, R.string.reopen_and_try_again);
		}
	}
	
	@Background
	public void loadMarkerImage(final String imagePath, final Long poiId) {
		
		// The upload returns the updated PoiUi, which is stored through appSession before its icon
		// URL is built.
		final PoiUi poi = appSession.poiUploadClient.uploadMarkerIcon(imagePath, poiId.toString());

		appSession.savePoi(poi);

		final String imgUrl = MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status);

		final DisplayOptionsHolder displayOptions = appSession.displayOptions;

		showMarkerImage(imgUrl);	
	}
	
	@UiThread
	public void showMarkerImage(final String imageUrl) {
		// Closes the loading dialog opened in onActivityResult once the icon is set.
		appSession.displayOptions.displayMarkerIcon(markerImage, imageUrl);		
		hideLoading();
	}

	@Background
	public void saveMainImage(final String imagePath, final Long id) {
		
		// The photo is uploaded as the POI's profile photo, and the returned POI is stored before
		// the main image is refreshed.
		PoiUi poi = appSession.poiUploadClient.uploadProfilePhoto(imagePath, id.toString());

		appSession.savePoi(poi);
		refreshMainImage(poi, true);
		
		hideLoading();		
	}

	@UiThread
	public void refreshMainImage(final PoiUi poi, final boolean reload) {
		
		// The main image URL comes from iconMain alone.
		final String imgUrl = MarkerIconUrls.getUserProfileUrl(poi.iconMain);

		if (reload) {
			final DisplayOptionsHolder displayOptions = appSession.displayOptions;
		}

		appSession.displayOptions.displayImage(mainImage, imgUrl);
	}
}
