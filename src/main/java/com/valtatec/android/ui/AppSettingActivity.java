/*
 * Settings screen where the user views and changes messaging, tracking, visibility, map type,
 * update interval, app mode and speed unit. setupViews styles the widgets, attaches the spinner
 * listeners and shows the device id only when the session has a device; initContent fills the
 * widgets from the session user. Save shows a wait message and calls saveSettings. saveSettings
 * writes three flags to AppPreferences, updates the local user, triggers restartTracking, sends
 * the settings to the server and finishes on success. The int fields kept in instance state carry
 * the spinner choices that saveSettings sends.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.SettingUi;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_app_setting)
public class AppSettingActivity extends AbstractActivity
{

    @ViewById
    TextView tvDevice;
    @ViewById
    TextView etDevice;
    @ViewById
    CheckBox cbMap;

    @ViewById
    CheckBox cbMessaging;

    @ViewById
    CheckBox cbTrackMe;

    @ViewById
    CheckBox cbShowMe;

    @ViewById
    Spinner sUpdateInterval;

    @ViewById
    Spinner sAppMode;

    @ViewById
    Spinner sSpeedUnit;

    @ViewById
    Button btnSave;

    /**
     * These are the spinner choices read by saveSettings. They survive recreation through instance
     * state, and their current values, not the widgets', are what gets sent.
     */
    @InstanceState
    int speedUnit = 1;

    @InstanceState
    int updateIntervalSelected = 0;

    /**
     * Interval loaded from the user in initContent and compared with updateIntervalSelected on
     * save to flag an interval change.
     */
    @InstanceState
    int updateIntervalOld = 0;

    @InstanceState
    int appModeSelected = 0;

    /**
     * Loaded lazily from resources by getUpdateIntervals.
     */
    List<String> updateIntervals = null;


    @AfterViews
    final void setupViews()
    {
        cbMap.setTypeface(robotoMedium);
        cbMessaging.setTypeface(robotoMedium);
        cbShowMe.setTypeface(robotoMedium);
        cbTrackMe.setTypeface(robotoMedium);
        btnSave.setTypeface(robotoMedium);

        sUpdateInterval.setOnItemSelectedListener(new AppSettingSpinnerSelectListener(this));
        sAppMode.setOnItemSelectedListener(new AppSettingPositionListener(this));
        sSpeedUnit.setOnItemSelectedListener(new AppSettingModeListener(this));

        // With no device, both device fields are removed from the layout (GONE), not just hidden.
        if (appSession.session.hasDevice()) {
            etDevice.setVisibility(View.VISIBLE);
            tvDevice.setVisibility(View.VISIBLE);
            etDevice.setText(appSession.session.getDeviceId().toString());
        } else {
            tvDevice.setVisibility(View.GONE);
            etDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Everything is in one try. The first failure leaves the remaining widgets unfilled and only
     * logs it.
     */
    @Override
    public final void initContent()
    {
        try {
            updateIntervalOld = appSession.session.user == null ? 0 : appSession.session.user.updateInterval;
            // The stored interval is matched as text against the resource array, so the spinner
            // moves to the position of its string form; with no user the lookup is for "0".
            sUpdateInterval.setSelection(getUpdateIntervals().indexOf(String.valueOf(updateIntervalOld)));
            sAppMode.setSelection(appSession.session.user == null ? 0 : appSession.session.user.appMode);
            sSpeedUnit.setSelection(appSession.session.getSpeedUnit());
            if (appSession.session.user != null) {
                cbMessaging.setChecked(appSession.session.user.messaging);
                cbTrackMe.setChecked(appSession.session.user.trackMe);
                cbShowMe.setChecked(appSession.session.user.showMe);
                cbMap.setChecked(appSession.session.user.getMapTypeBool());
            }
        } catch (Exception e) {
            ToastLogUtil.logException("AppSettingActivity", e);
        }
    }


    /**
     * Reloads the array when the cached list is null or empty, so an empty list is never kept.
     */
    final List<String> getUpdateIntervals()
    {
        if(updateIntervals == null || updateIntervals.size() == 0) {
            updateIntervals = Arrays.asList(getResources().getStringArray(R.array.update_interval_array));
        }
        return updateIntervals;
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View view)
    {
        showWaitMessage();
        saveSettings();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        setTitle(R.string.app_setting);

        // A trackee user sees the settings read-only: every input and Save are disabled, and Save
        // gets the normal button background.
        if (appSession.session.isTrackeeUser()) {
            sUpdateInterval.setEnabled(false);
            sAppMode.setEnabled(false);
            sSpeedUnit.setEnabled(false);
            cbMap.setEnabled(false);
            cbMessaging.setEnabled(false);
            cbTrackMe.setEnabled(false);
            cbShowMe.setEnabled(false);
            btnSave.setEnabled(false);
            btnSave.setBackgroundResource(R.drawable.button_color_normal);
        }
    }

    @Background
    public void saveSettings() {
        SettingUi settingUi = new SettingUi();

        try {
            settingUi.setMessaging(cbMessaging.isChecked());
            settingUi.setTrackMe(cbTrackMe.isChecked());
            settingUi.setShowMe(cbShowMe.isChecked());
            settingUi.setUpdateInterval(updateIntervalSelected);
            // Map type is sent as 1 when checked and 0 otherwise.
            settingUi.setMapType(cbMap.isChecked() ? 1 : 0);
            settingUi.setAppMode(appModeSelected);
            settingUi.setSpeedUnit(speedUnit);

            // Only a changed interval sets the flag. For example, old 5 and selected 5 leave
            // intervalChanged as it was, because it is never reset to false here.
            if (updateIntervalOld != updateIntervalSelected) {
                appSession.intervalChanged = true;
            }

            AppPreferences.setMessaging(cbMessaging.isChecked());
            AppPreferences.setTrackMe(cbTrackMe.isChecked());
            AppPreferences.setShowMe(cbShowMe.isChecked());

            // A failure updating the local user is logged and does not stop the server save.
            try {
                if (appSession.session.user != null) {
                    appSession.session.user.updateSettings(settingUi);
                }
            } catch (Exception e) {
                ToastLogUtil.logException("DaoImpl", e);
            }
            // restartTracking is called before the server reply, so tracking restarts even if the
            // save then fails.
            restartTracking();
            Boolean updated = appSession.secureService.saveSettings(settingUi);

            // A null reply counts as failure: the screen stays open and only the loading indicator
            // is dismissed.
            if (updated != null && updated) {
                finishWithCleanup();
            } else {
                dismissLoading();
            }
        } catch (Exception e) {
            // Any other failure is logged, and the screen is closed anyway.
            ToastLogUtil.logException("AppSettingActivity", e);
            finishWithCleanup();
        }
    }

    @Background
    public void restartTracking()
    {
        // Only in app mode does this re-register the activity with the event helper, after a 500
        // ms pause between unregistering and registering.
        if (appSession.session.isInAppMode()) {
            try {
                appSession.eventHelper.unregister(this);
                Thread.sleep(500);
                appSession.eventHelper.register(this);
            } catch (InterruptedException e) {
                ToastLogUtil.logException("AppSettingActivity", e);
            }
        }
    }
}
