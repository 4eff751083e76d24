/*
 * Displays the profile of the user held as the data manager's current object. Each onResume reads
 * that object again; when it is a UserUi, it fills the name, extra, status and website views and
 * loads the profile and marker images. The OK button returns as back would.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_trackee_view)
public class TrackeeViewActivity extends AppCompatActivity {

    @Bean(AppDao.class)
    AppDao dataManager;
    AppCompatActivity self;
    /**
     * Holds the last UserUi shown; it keeps its value if a later resume finds another type.
     */
    UserUi user = null;

    @ViewById(R.id.tvNameValue)
    TextView nameView;
    @ViewById(R.id.tvTitleValue)
    TextView titleView;
    @ViewById(R.id.tvStatusValue)
    TextView statusView;
    @ViewById(R.id.tvWebValue)
    TextView webView;

    @ViewById(R.id.ivMain)
    ImageView mainImage;
    @ViewById(R.id.ivMarker)
    ImageView markerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        self = this;
        setTitle(R.string.trackee);
        // A non-null object that is not a UserUi leaves the views as they were and logs nothing;
        // only null is logged.
        final Object poiObject = dataManager.getCurrentObject();
        if(poiObject != null) {
            if (poiObject instanceof UserUi) {
                user = (UserUi) poiObject;
                nameView.setText(user.getUniqueName());
                titleView.setText(user.getExtra());
                statusView.setText(user.getStatus());
                webView.setText(user.getWebSite());

                this.dataManager.displayOptions.displayImage(mainImage, user.getImageProfileUrl());
                this.dataManager.displayOptions.displayMarkerIcon(markerImage, user.getImageMarkerUrl());
            }
        } else {
            ToastLogUtil.logError("TrackeeViewActivity", " poiObject is null");
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Click(R.id.btnOk)
    public void buttonCancelClick(final View v) {
        // Uses AppCompatActivity's back handling directly rather than any override of
        // onBackPressed.
        super.onBackPressed();
    }

}
