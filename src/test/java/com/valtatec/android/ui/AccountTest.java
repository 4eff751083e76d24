package com.valtatec.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valtatec.android.R;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.TagUi;

import java.util.Arrays;
import java.util.List;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static com.valtatec.android.testing.Steps.error;
import static com.valtatec.android.testing.Steps.ok;
import static com.valtatec.android.testing.Steps.pickDate;
import static com.valtatec.android.testing.Steps.type;
import static com.valtatec.android.testing.Steps.waitForDialog;
import static com.valtatec.android.testing.Steps.waitForToast;
import static com.valtatec.android.testing.Steps.secure;
import static com.valtatec.android.testing.Steps.status;
import static com.valtatec.android.testing.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        type(register, R.id.etDisplayName, "Caz");
        type(register, R.id.etFirstName, "Carol");
        type(register, R.id.etLastName, "Smith");
        type(register, R.id.etEmail, "carol@mail.example");
        type(register, R.id.etMobileCountryCode, "30");
        type(register, R.id.etMobileNo, "6912345678");
        pickDate(register.findViewById(R.id.tvDobVal), 1990, 0, 17);
        register.findViewById(R.id.rdoFemale).performClick();
        register.findViewById(R.id.cbTerms).performClick();
        register.findViewById(R.id.cbPrivacy).performClick();
        register.findViewById(R.id.btnSave).performClick();
        assertEquals(register.getString(R.string.confirm_password_is_not_same), error(register, R.id.etConfirmPassword));

        // the server refuses a name taken meanwhile
        type(register, R.id.etConfirmPassword, "secret1");
        type(register, R.id.etUserName, "taken");
        register.findViewById(R.id.btnSave).performClick();
        ok();
        waitForToast(register.getString(R.string.USER_NAME_NOTAVAILABLE));
        assertFalse(register.isFinishing());

        type(register, R.id.etUserName, "carol");
        register.findViewById(R.id.btnSave).performClick();
        ok();
        waitFor("the register screen to close", register::isFinishing);
        JsonNode stored = com.valtatec.android.testing.Steps.open("/user/name/carol");
        assertEquals("Caz", stored.path("displayName").asText());
        assertEquals("Carol", stored.path("firstName").asText());
        assertEquals("Smith", stored.path("lastName").asText());
        assertEquals("1990-01-17", stored.path("dateOfBirth").asText());
        assertEquals(0, stored.path("gender").asInt());
        assertTrue(AppPreferences.loggedIn);
        assertEquals("carol", AppPreferences.userName);
        assertEquals("Caz", main.dao.session.user.displayName);
        assertEquals(200, status("/user/synch", "carol", AppPreferences.token));
    }

    @Test
    public void loginRefusesBadCredentialsThenLocksTheAccount() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"erin\"}", KeyDecryptor.encrypt("secret1"));
        MainActivity_ main = AppTestSupport.startApp(null).get();
        AppTestSupport.drawer(main, 202);
        LoginActivity_ login = AppTestSupport.follow(main, LoginActivity_.class).get();
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.provide_user_name), error(login, R.id.etUserName));

        type(login, R.id.etUserName, "erin");
        type(login, R.id.etPassword, "wrong1");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast(login.getString(R.string.ERROR_BAD_CREDENTIALS));
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast(login.getString(R.string.ERROR_BAD_CREDENTIALS));
        // the last tries are counted down, then the account locks
        login.findViewById(R.id.btnLogin).performClick();
        waitForDialog(String.format(login.getString(R.string.ERROR_ACCOUNT_EXPIRING_WITH_MORE_TRIES), "2"));
        login.findViewById(R.id.btnLogin).performClick();
        waitForDialog(String.format(login.getString(R.string.ERROR_ACCOUNT_EXPIRING_WITH_MORE_TRIES), "1"));
        login.findViewById(R.id.btnLogin).performClick();
        waitForDialog(login.getString(R.string.ERROR_ACCOUNT_LOCKED_EXCEPTION));
        DialogHelper.currentDialog.dismiss();
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        waitForDialog(login.getString(R.string.ERROR_ACCOUNT_LOCKED_EXCEPTION));
        assertFalse(login.isFinishing());
        assertFalse(AppPreferences.loggedIn);
    }

    @Test
    public void loginPersonalLoadsTheUsersPois() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long dave = store.addUser("{\"userName\":\"dave\",\"displayName\":\"Dave\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        long home = store.add("poi", "{\"userId\":" + dave + ",\"poiName\":\"Home\",\"latitude\":37.9,\"longitude\":23.7}");
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "dave", "secret1");
        assertTrue(AppPreferences.loggedIn);
        assertEquals("dave", AppPreferences.userName);
        assertEquals(200, status("/user/synch", "dave", AppPreferences.token));
        assertEquals("Home", main.get().dao.session.getPoiCache().get(home).poiName);
        List<Integer> rows = AppTestSupport.drawerFlags(main.get());
        assertTrue(rows.containsAll(Arrays.asList(101, 102, 106, 103)));
        assertFalse(rows.contains(202) || rows.contains(105));
    }

    @Test
    public void loginBusinessChecksTheBusinessAndLoadsTheDriversData() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long acme = store.addUser("{\"userName\":\"acme\",\"displayName\":\"Acme\",\"roles\":\"BUSINESS_ADMIN\"}", "x");
        long driver = store.addUser("{\"userName\":\"acme_jdoe\",\"displayName\":\"John\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + acme + "}",
                KeyDecryptor.encrypt("secret1"));
        long line = store.add("tag", "{\"tagName\":\"line1\",\"displayName\":\"Line 1\",\"type\":100,\"userId\":" + acme + "}");
        store.joinTag(driver, line, true);
        store.add("vehicle", "{\"name\":\"Bus 7\",\"registration\":\"IKA-7\",\"user_id\":" + acme + ",\"driver_id\":" + driver + "}");
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.drawer(main.get(), 202);
        main.pause();
        ActivityController<LoginActivity_> screen = AppTestSupport.follow(main.get(), LoginActivity_.class);
        LoginActivity_ login = screen.get();
        login.findViewById(R.id.tvBusinessLogin).performClick();
        EditText business = login.findViewById(R.id.etBusinessName);
        assertEquals(View.VISIBLE, business.getVisibility());
        type(login, R.id.etBusinessName, "nobody");
        business.requestFocus();
        login.findViewById(R.id.etUserName).requestFocus();
        waitFor("the unknown business", () -> business.getError() != null);
        assertEquals(login.getString(R.string.BUSINESS_NOT_FOUND), business.getError().toString());

        type(login, R.id.etBusinessName, "acme");
        type(login, R.id.etUserName, "jdoe");
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.back(screen, main);
        assertEquals("acme_jdoe", AppPreferences.userName);
        assertEquals("acme", AppPreferences.businessName);
        SessionState session = main.get().dao.session;
        assertEquals("acme", session.getLoggedInUser().userName);
        assertEquals("line1", ((TagUi) session.getTags().get(0)).tagName);
        assertEquals("IKA-7", session.selectedVehicle.registration);
        waitFor("the driver's route", () -> session.selectedTag != null && session.selectedTag.id == line);
        List<Integer> rows = AppTestSupport.drawerFlags(main.get());
        assertTrue(rows.contains(105));
        assertFalse(rows.contains(102));
    }

    @Test
    public void recoverPasswordAsksTheQuestionOfUserAndBirthDate() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"fran\",\"dateOfBirth\":\"1985-01-09\",\"contacts\":"
                + "[{\"name\":\"EMAIL\",\"value\":\"fran@mail.example\"}]}", KeyDecryptor.encrypt("secret1"));
        secure("POST", "/user/pwd/recovery/save", "fran", token("fran", "secret1"), "{\"question\":\"First pet?\",\"answer\":\"Rex\"}");
        MainActivity_ main = AppTestSupport.startApp(null).get();
        AppTestSupport.drawer(main, 202);
        LoginActivity_ login = AppTestSupport.follow(main, LoginActivity_.class).get();
        login.findViewById(R.id.tvForgetPassword).performClick();
        PwdRecoveryDobActivity_ dob = AppTestSupport.follow(login, PwdRecoveryDobActivity_.class).get();
        type(dob, R.id.etUserName, "fran");
        pickDate(dob.findViewById(R.id.tvDobVal), 1985, 0, 10);
        dob.findViewById(R.id.btnNext).performClick();
        waitForToast(dob.getString(R.string.ERROR_USER_NOT_FOUND));
        // a January birth date (month 0 of the picker)
        pickDate(dob.findViewById(R.id.tvDobVal), 1985, 0, 9);
        dob.findViewById(R.id.btnNext).performClick();
        waitFor("the question screen", dob::isFinishing);

        PwdRecoveryQuestionActivity_ question = AppTestSupport.follow(dob, PwdRecoveryQuestionActivity_.class).get();
        assertEquals("First pet?", ((EditText) question.findViewById(R.id.etQuestion)).getText().toString());
        type(question, R.id.etAnswer, "Max");
        question.findViewById(R.id.btnGetPwd).performClick();
        waitForToast(question.getString(R.string.ERROR_BAD_CREDENTIALS));
        type(question, R.id.etAnswer, "rex");
        question.findViewById(R.id.btnGetPwd).performClick();
        waitFor("the results", () -> !question.findViewById(R.id.btnGetPwd).isEnabled());
        assertEquals(question.getString(R.string.PASSWORD_SENT_TO_EMAIL), ((TextView) question.findViewById(R.id.btnGetPwd)).getText().toString());
        assertNull(token("fran", "secret1"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndShowsLoginRemembered() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"gina\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.drawer(main.get(), 202);
        main.pause();
        ActivityController<LoginActivity_> login = AppTestSupport.follow(main.get(), LoginActivity_.class);
        login.get().findViewById(R.id.cbSaveUsernamePass).performClick();
        type(login.get(), R.id.etUserName, "gina");
        type(login.get(), R.id.etPassword, "secret1");
        login.get().findViewById(R.id.btnLogin).performClick();
        AppTestSupport.back(login, main);
        String token = AppPreferences.token;
        AppTestSupport.drawer(main.get(), 103);
        ok();
        waitFor("the logged-out rows", () -> AppTestSupport.drawerFlags(main.get()).containsAll(Arrays.asList(202, 201)));
        assertFalse(AppPreferences.loggedIn);
        assertNull(main.get().dao.session.user);
        assertEquals(401, status("/user/synch", "gina", token));
        // "remember me" keeps the name and password for the login screen the app opens
        LoginActivity_ again = AppTestSupport.follow(main.get(), LoginActivity_.class).get();
        assertEquals("gina", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"hugo\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "hugo", "secret1");
        String token = AppPreferences.token;
        status("/user/logout", "hugo", token);
        AppTestSupport.drawer(main.get(), 106);
        main.pause();
        AppSettingActivity_ settings = AppTestSupport.follow(main.get(), AppSettingActivity_.class).get();
        settings.findViewById(R.id.btnSave).performClick();
        waitForDialog(settings.getString(R.string.session_expired_relogin));
        ok();
        LoginActivity_ login = AppTestSupport.follow(settings, LoginActivity_.class).get();
        type(login, R.id.etUserName, "hugo");
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("the new session", login::isFinishing);
        assertEquals(200, status("/user/synch", "hugo", AppPreferences.token));
    }

    @Test
    public void syncLoadsTheProfileTheServerHasNow() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long owner = store.addUser("{\"userName\":\"bizz\",\"roles\":\"BUSINESS_ADMIN\"}", "x");
        store.addUser("{\"userName\":\"bizz_hank\",\"displayName\":\"Hank\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + owner + "}",
                KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "bizz_hank", "secret1");
        // the business changes the driver's name on the server
        secure("POST", "/user/maininfo", "bizz_hank", AppPreferences.token, "{\"displayName\":\"Hank B.\"}");
        assertEquals("Hank", main.get().dao.session.user.displayName);
        AppTestSupport.drawer(main.get(), 105);
        waitFor("the synced profile", () -> "Hank B.".equals(main.get().dao.session.user.displayName));
    }
}
