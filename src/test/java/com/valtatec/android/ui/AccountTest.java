package com.valtatec.android.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J3 register, J4 login, J5 password recovery, J6 logout, J7 sync: each from the app's start,
 * through the screens the app opens, checked on the screen and on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerChecksTheNameAndOpensASession() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"taken\"}", KeyDecryptor.encrypt("secret1"));
        MainActivity_ main = AppTestSupport.startApp(null).get();
        AppTestSupport.drawer(main, 201);
        RegisterActivity_ register = AppTestSupport.follow(main, RegisterActivity_.class).get();

        type(register, R.id.etUserName, "taken");
        register.findViewById(R.id.btnIsAvailable).performClick();
        waitForToast(register.getString(R.string.USER_NAME_NOTAVAILABLE));
        type(register, R.id.etUserName, "carol");
        register.findViewById(R.id.btnIsAvailable).performClick();
        waitForToast(register.getString(R.string.USER_NAME_AVAILABLE));

        type(register, R.id.etPassword, "secret1");
        type(register, R.id.etConfirmPassword, "secret2");
        type(register, R.id.etDisplayName, "Carol");
        type(register, R.id.etFirstName, "Carol");
        type(register, R.id.etLastName, "Smith");
        type(register, R.id.etEmail, "carol@mail.example");
        type(register, R.id.etMobileCountryCode, "30");
        type(register, R.id.etMobileNo, "6912345678");
        register.findViewById(R.id.tvDobVal).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        register.findViewById(R.id.rdoFemale).performClick();
        register.findViewById(R.id.cbTerms).performClick();
        register.findViewById(R.id.cbPrivacy).performClick();
        register.findViewById(R.id.btnSave).performClick();
        assertEquals(register.getString(R.string.confirm_password_is_not_same),
                ((EditText) register.findViewById(R.id.etConfirmPassword)).getError().toString());

        type(register, R.id.etConfirmPassword, "secret1");
        register.findViewById(R.id.btnSave).performClick();
        for (int id : new int[]{R.id.etUserName, R.id.etPassword, R.id.etConfirmPassword, R.id.etDisplayName, R.id.etFirstName, R.id.etLastName, R.id.etEmail, R.id.etMobileCountryCode, R.id.etMobileNo, R.id.tvDobVal}) { EditText e = register.findViewById(id); System.out.println("DBG " + e.getText() + " err=" + e.getError()); }
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " " + ((android.widget.CheckBox) register.findViewById(R.id.cbTerms)).isChecked());
        DialogHelper.currentDialog.findViewById(R.id.dialog_ok).performClick();
        waitFor("the register screen to close", register::isFinishing);

        JsonNode stored = open("/user/name/carol");
        assertEquals("Carol", stored.path("displayName").asText());
        assertEquals("1990-01-17", stored.path("dateOfBirth").asText());
        assertEquals(0, stored.path("gender").asInt());
        assertTrue(AppPreferences.loggedIn);
        assertEquals("carol", AppPreferences.userName);
        assertEquals("Carol", main.dao.session.user.displayName);
    }

    static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void type(android.app.Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the backend stand-in answers anyone on an open path. */
    static JsonNode open(String path) throws Exception {
        return new ObjectMapper().readTree(new URL(System.getProperty("valtatec.url") + "/open" + path));
    }
}
