/*
 * Screen for choosing the app mode: 0 disables tracking, 1 enables private tracking and 2 enables
 * public tracking. applyInitialState copies the login flag and calls initContent, which selects
 * the radio matching the session's stored mode. It then enables or disables choices depending on
 * login state and whether the trackee user is read-only. Taps on cards or radios go through
 * onClick, which keeps one radio checked, updates appMode, and may request permissions. Save
 * writes appMode to the session and appSession and then finishes.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ShareUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ViewUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_enable_tracking)
public class EnableTrackingActivity extends AbstractActivity implements View.OnClickListener {

    @ViewById
    TextView hintText;

    @ViewById(R.id.tvResetTrackee)
    TextView resetTrackeeText;

    @ViewById(R.id.tvUpdateSetting)
    TextView updateSettingText;

    @ViewById(R.id.tvLoginRequired)
    TextView loginRequiredText;

    @ViewById(R.id.cardDisable)
    CardView disableCard;

    @ViewById(R.id.cardEnablePrivate)
    CardView enablePrivateCard;

    @ViewById(R.id.cardEnablePublic)
    CardView enablePublicCard;

    @ViewById(R.id.rbDisable)
    RadioButton disableRadio;

    @ViewById(R.id.rbEnablePrivate)
    RadioButton privateRadio;

    @ViewById(R.id.rbEnablePublic)
    RadioButton publicRadio;

    @ViewById(R.id.btnSaveAppMode)
    Button saveButton;

    /**
     * Set to this in applyInitialState and passed to the permission request in onClick.
     */
    Activity activity;

    @Click(R.id.tvResetTrackee)
    public void linkResetTrackeeId(View button) {
        ResetTrackeeidActivity_.intent(this).start();
    }


    @Click(R.id.tvUpdateSetting)
    public void linkUpdateSetting(View button) {
        AppSettingActivity_.getIntentBuilder(this).start();
    }

    /**
     * Current selection: 0 disabled, 1 private, 2 public. It is kept across instance-state saves
     * and changed by initContent and onClick.
     */
    @InstanceState
    public int appMode = 0;


    /**
     * Restored with instance state, but applyInitialState overwrites it from
     * AppPreferences.loggedIn each time the views are bound.
     */
    @InstanceState
    public boolean trackingEnabled = false;


    @Override
    public void onResume() {
        super.onResume();

        setTitle(R.string.select_mode);
    }

    /**
     * Runs once the views are bound. It registers this activity as the click listener for all
     * three cards and radios, so onClick handles both kinds of target.
     */
    @AfterViews
    final void applyInitialState() {
        activity = this;
        disableRadio.setTypeface(robotoMedium);
        privateRadio.setTypeface(robotoMedium);
        publicRadio.setTypeface(robotoMedium);
        saveButton.setTypeface(robotoMedium);

        disableCard.setOnClickListener(this);
        enablePrivateCard.setOnClickListener(this);
        enablePublicCard.setOnClickListener(this);
        disableRadio.setOnClickListener(this);
        publicRadio.setOnClickListener(this);
        privateRadio.setOnClickListener(this);

        trackingEnabled = AppPreferences.loggedIn;

        initContent();
    }

    @Override
    public final void initContent() {

        // A stored mode other than 0, 1 or 2 leaves appMode at its current value and checks no
        // radio.
        int mode = appSession.session.getAppMode();
        switch (mode) {
            case 0:
                appMode = 0;
                disableRadio.setChecked(true);
                break;
            case 1:
                appMode = 1;
                privateRadio.setChecked(true);
                break;
            case 2:
                appMode = 2;
                publicRadio.setChecked(true);
                break;
        }

        // Logged in: read-only trackee users get all three radios disabled. Other users get every
        // card and radio enabled.
        if (trackingEnabled) {
            loginRequiredText.setVisibility(View.GONE);

            if(!appSession.session.isTrackeeUserReadOnly()) {
                enablePrivateCard.setClickable(true);
                enablePublicCard.setClickable(true);
                privateRadio.setEnabled(true);
                publicRadio.setEnabled(true);
                disableRadio.setEnabled(true);
            }
            else{
                privateRadio.setEnabled(false);
                publicRadio.setEnabled(false);
                disableRadio.setEnabled(false);
            }

            resetTrackeeText.setVisibility(View.VISIBLE);
            updateSettingText.setVisibility(View.VISIBLE);


            // The hint with the trackee id is shown only when both the user and the id exist;
            // otherwise hintText keeps its layout text.
            if (appSession.session.user != null && appSession.session.user.trackeeId != null) {
                ViewUtil.appendBoldTextWithId(hintText, R.string.enable_public_tracking_hint_with_id, appSession.session.user.trackeeId);
            }
        }
        else {
            // Logged out: only the disable choice stays usable, and the other two radios are
            // dimmed to 0.3 alpha.
            resetTrackeeText.setVisibility(View.GONE);
            updateSettingText.setVisibility(View.GONE);
            enablePrivateCard.setClickable(false);
            enablePublicCard.setClickable(false);
            privateRadio.setEnabled(false);
            publicRadio.setEnabled(false);
            disableRadio.setEnabled(true);
            privateRadio.setAlpha(0.3f);
            publicRadio.setAlpha(0.3f);
            loginRequiredText.setVisibility(View.VISIBLE);

            hintText.setText(R.string.enable_public_tracking_hint);
        }

        // Forces a redraw of the changed views and rebuilds the options menu, so
        // onCreateOptionsMenu sets up the share menu again.
        privateRadio.invalidate();
        publicRadio.invalidate();
        disableRadio.invalidate();
        loginRequiredText.invalidate();
        invalidateOptionsMenu();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        // ShareUtil configures the inflated share_menu using the session, before the default
        // result is returned.
        ShareUtil.setupShareMenu(this, menu, appSession);

        return super.onCreateOptionsMenu(menu);
    }


    @Click(R.id.btnSaveAppMode)
    public void buttonSaveAppMode(View view) {
        // The mode is written to both the session object and appSession before the screen closes.
        appSession.session.setAppMode(appMode);
        appSession.setAppMode(appMode);
        finishWithCleanup();
    }

    @Click(R.id.btnCancel)
    public void buttonbtnCancel(View view) {
        // Calls the base class's goBack directly rather than any override.
        super.goBack();
    }

    @Override
    public void onClick(View view) {

        // The read-only check comes first, so for such users a tap changes neither the radios nor
        // appMode and only shows a toast.
        if(appSession.session.isTrackeeUserReadOnly()) {
            ToastLogUtil.showToastRes(this, R.string.rread_only_trackee_permission);
            return;
        }

        // The code unchecks the other two radios itself, so exactly one stays checked. For
        // example, tapping cardEnablePublic checks only publicRadio, and the next switch sets
        // appMode to 2.
        switch (view.getId()) {
            case R.id.cardDisable:
            case R.id.rbDisable:
                disableRadio.setChecked(true);
                privateRadio.setChecked(false);
                publicRadio.setChecked(false);
                break;
            case R.id.cardEnablePrivate:
            case R.id.rbEnablePrivate:
                disableRadio.setChecked(false);
                privateRadio.setChecked(true);
                publicRadio.setChecked(false);
                break;
            case R.id.cardEnablePublic:
            case R.id.rbEnablePublic:
                disableRadio.setChecked(false);
                privateRadio.setChecked(false);
                publicRadio.setChecked(true);
                break;
        }
        // Ids outside these six leave appMode unchanged.
        switch (view.getId()) {
            case R.id.cardDisable:
            case R.id.rbDisable:
                appMode = 0;
                break;
            case R.id.cardEnablePrivate:
            case R.id.rbEnablePrivate:
                appMode = 1;
                break;
            case R.id.cardEnablePublic:
            case R.id.rbEnablePublic:
                appMode = 2;
                break;
        }
        // The permission request is made only when the session reports it is in app mode. It asks
        // for PermissionUtil.permissions, and EnableTrackingCallback handles the result.
        if (appSession.session.isInAppMode()) {
            com.permission.helper.PermissionHelper.getInstance().request(activity, PermissionUtil.permissions,
                    new EnableTrackingCallback(this));
        }
    }



}
