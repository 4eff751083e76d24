/*
 * Shows one point of interest read-only and offers a button that opens the editing screen for it.
 * initContent reads the session's current object, keeps it as poi when it is a PoiUi, fills the
 * text views and loads the main and marker images through the session's display options. The edit
 * button passes the same poi to the session as the pending object before starting
 * PoiSaveActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_poi_view)
public class PoiViewActivity extends AbstractActivity {
    @ViewById
    ImageView imageMain;
    @ViewById
    ImageView imageMarker;

    @ViewById
    TextView latitudeText;
    @ViewById
    TextView longitudeText;
    @ViewById
    TextView nameText;
    @ViewById
    TextView displayNameText;
    @ViewById
    TextView descriptionText;
    @ViewById
    TextView titleText;

    /**
     * Stays null until initContent finds a PoiUi; the edit button relies on this to decide whether
     * to hand a poi on.
     */
    PoiUi poi = null;

    @Override
    public void onResume() {
        super.onResume();
        this.setTitle(R.string.poi);
    }

    @Override
    public final void initContent() {
        // Reads the object another screen left in the session; this screen never clears it.
        Object poiObject = appSession.getCurrentObject();
        if (poiObject != null) {
            // If the object is not a PoiUi, poi keeps whatever value it had before, so an earlier
            // call's poi can still be shown.
            if (poiObject instanceof PoiUi) {
                poi = (PoiUi) poiObject;
            }
            if (poi != null) {
                // A null latitude or longitude would throw here, because toString is called
                // directly on the value.
                latitudeText.setText(poi.getLatitude().toString());
                longitudeText.setText(poi.getLongitude().toString());
                nameText.setText(poi.getDisplayName());
                displayNameText.setText(poi.getExtra());
                descriptionText.setText(poi.getStatus());
                titleText.setText(poi.getWebSite());
                showMainIcon(poi, false);
                if (poi != null) {
                    // The marker URL depends on both the icon and the status, so a status change
                    // shows a different marker image.
                    String markerUrl = MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status);
                    appSession.displayOptions.displayMarkerIcon(imageMarker, markerUrl);
                } else {
                    ToastLogUtil.logError("AbstractActivity", "poi is null un expectedly");
                    ToastLogUtil.showToastRes(this, R.string.reopen_and_try_again);
                }
            } else {
                ToastLogUtil.logError("AbstractActivity", " poi is null");
            }
        } else {
            ToastLogUtil.logError("AbstractActivity", " poiObject from dao is null");
        }
    }

    @UiThread
    public void showMainIcon(PoiUi poi, boolean isRefreshRequested) {
        String mainIconUrl = MarkerIconUrls.getUserProfileUrl(poi.iconMain);
        if (isRefreshRequested) {
            DisplayOptionsHolder displayOptions = appSession.displayOptions;
        }
        appSession.displayOptions.displayImage(imageMain, mainIconUrl);
    }

    @Click(R.id.btnEdit)
    public void buttonEditClick(View view) {
        // The pending object is set only when a poi was loaded; the editor opens either way.
        if (poi != null) {
            appSession.setPendingObject(poi);
        }
        PoiSaveActivity_.newIntent(this).start();
    }

}
