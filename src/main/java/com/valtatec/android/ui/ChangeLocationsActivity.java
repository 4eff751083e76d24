/*
 * Edits the signed-in user's location: village, town, zip code, city, county, state, province and
 * country. initContent fills the eight fields from the session user, and a focus change on any of
 * them runs ValidationUtil.checkNoCaret. A save click validates all fields, shows a wait message,
 * logs an analytics event and calls saveLocations, which runs in the background. That method
 * validates again, copies the text into a new UserUi and sends it through the secure service; a
 * non-null result is stored and the screen finishes, and a null result only dismisses the loading
 * indicator.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_locations)
public class ChangeLocationsActivity extends AbstractActivity {
    @ViewById(R.id.etVillage)
    EditText villageField;
    @ViewById(R.id.etTown)
    EditText townField;
    @ViewById(R.id.etZipCode)
    EditText zipCodeField;
    @ViewById(R.id.etCity)
    EditText cityField;
    @ViewById(R.id.etCounty)
    EditText countyField;
    @ViewById(R.id.etState)
    EditText stateField;
    @ViewById(R.id.etProvince)
    EditText provinceField;
    @ViewById(R.id.etCountry)
    EditText countryField;

    @ViewById(R.id.btnSave)
    Button saveButton;


    @Override
    public void onResume() {
        super.onResume();
        // Fonts are applied on every resume, not only once at creation.
        cityField.setTypeface(robotoLight);
        countryField.setTypeface(robotoLight);
        countyField.setTypeface(robotoLight);
        provinceField.setTypeface(robotoLight);
        stateField.setTypeface(robotoLight);
        townField.setTypeface(robotoLight);
        villageField.setTypeface(robotoLight);
        zipCodeField.setTypeface(robotoLight);

        saveButton.setTypeface(robotoMedium);
        setTitle(R.string.change_locations);
    }
    @Override
    public final void initContent() {
        try {
            // Any exception from this chain, such as a missing session or user, is logged instead
            // of crashing; fields set before the failure keep their new text and the rest are left
            // as they were.
            villageField.setText(appSession.session.user.getVillage());
            townField.setText(appSession.session.user.getTown());
            zipCodeField.setText(appSession.session.user.getZipCode());
            cityField.setText(appSession.session.user.getCity());

            countyField.setText(appSession.session.user.getCounty());
            stateField.setText(appSession.session.user.getState());
            provinceField.setText(appSession.session.user.getProvince());
            countryField.setText(appSession.session.user.getCountry());

        } catch (Exception e) {
            ToastLogUtil.logException("AbstractActivity", e);
        }
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View v)

    {
        // When validation fails, no wait message, analytics event or save happens.
        if (validateFields() == true)
        {
            showWaitMessage();
            AnalyticsService.logEditProfile("change_location");
            saveLocations();
        }
    }

    @Background
    public void saveLocations()
    {
        // Only the eight location values are set on this object before it is sent.
        UserUi dataUi = new UserUi();
        // Validation is repeated here on the background thread; if it fails, no update request is
        // sent.
        if (validateFields() == true)
        {
            dataUi.setVillage(villageField.getText().toString()) ;
            dataUi.setTown(townField.getText().toString());
            dataUi.setZipCode(zipCodeField.getText().toString());
            dataUi.setCity(cityField.getText().toString());
            dataUi.setCounty(countyField.getText().toString());
            dataUi.setState(stateField.getText().toString());
            dataUi.setProvince(provinceField.getText().toString());
            dataUi.setCountry(countryField.getText().toString());
            // A blocking service call is acceptable here because @Background runs this method off
            // the main thread.
            UserUi userSaved = appSession.secureService.update((BaseUi) dataUi);
            if (userSaved != null)
            {
                // Storing the returned user means later initContent calls show the server's saved
                // values.
                appSession.storeUser(userSaved);
                finishWithCleanup();
            } else {
                // On a null result the screen stays open with the user's entries intact.
                dismissLoading();
            }
        }
    }


    @FocusChange({R.id.etVillage, R.id.etTown, R.id.etZipCode, R.id.etCity, R.id.etCountry, R.id.etProvince, R.id.etState, R.id.etCounty})
    final void onFocusChanged(View v) {

        // The cast relies on every id in the annotation above belonging to an EditText.
        final EditText field = (EditText) v;
        ValidationUtil.checkNoCaret(this, field);
    }


    private boolean validateFields() {
        // All eight fields are passed, in an order that differs from their declaration order.
        return ValidationUtil.validateAllInputs(this, villageField, townField, zipCodeField, cityField, countryField, stateField, provinceField, countyField);
    }



}
