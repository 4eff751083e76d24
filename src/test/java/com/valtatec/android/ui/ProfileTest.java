package com.valtatec.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valtatec.android.R;
import com.valtatec.android.adapter.ProfileAdapter;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static com.valtatec.android.testing.Steps.error;
import static com.valtatec.android.testing.Steps.open;
import static com.valtatec.android.testing.Steps.pickDate;
import static com.valtatec.android.testing.Steps.secure;
import static com.valtatec.android.testing.Steps.token;
import static com.valtatec.android.testing.Steps.ok;
import static com.valtatec.android.testing.Steps.type;
import static com.valtatec.android.testing.Steps.waitForDialog;
import static com.valtatec.android.testing.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8 profile items (a-i), J9 app settings, J10 enable tracking: from the drawer of the logged-in
 * app, through the screens the app opens, checked on the screen and on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void namesBirthDateAddressAndLocationsAreSaved() throws Exception {
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"ivy\",\"displayName\":\"Ivy\",\"description\":\"Walker\","
                + "\"dateOfBirth\":\"1991-03-04\",\"gender\":1,\"address1\":\"Old St 1\"}");

        ActivityController<ChangeNameActivity_> names = openRow(profile, 400, ChangeNameActivity_.class);
        assertEquals("Walker", text(names.get(), R.id.editTextDescription));
        type(names.get(), R.id.editTextDescription, "");
        names.get().findViewById(R.id.btnSave).performClick();
        assertEquals(names.get().getString(R.string.invalid_input), error(names.get(), R.id.editTextDescription));
        type(names.get(), R.id.editTextDisplayName, "Ivy R.");
        type(names.get(), R.id.editTextDescription, "Runner");
        names.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(names, profile);
        assertEquals("Runner", open("/user/name/ivy").path("description").asText());
        assertEquals("Ivy R.", profile.get().appSession.session.user.displayName);

        ActivityController<ChangeBasicInfoActivity_> basic = openRow(profile, 404, ChangeBasicInfoActivity_.class);
        pickDate(basic.get().findViewById(R.id.tvDobVal), 1991, 2, 5);
        basic.get().findViewById(R.id.rdoFemale).performClick();
        basic.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(basic, profile);
        JsonNode user = open("/user/name/ivy");
        assertEquals("1991-03-05", user.path("dateOfBirth").asText());
        assertEquals(0, user.path("gender").asInt());
        // a later change of the date keeps her gender
        basic = openRow(profile, 404, ChangeBasicInfoActivity_.class);
        pickDate(basic.get().findViewById(R.id.tvDobVal), 1991, 2, 6);
        basic.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(basic, profile);
        assertEquals(0, open("/user/name/ivy").path("gender").asInt());

        ActivityController<ChangeAddressActivity_> address = openRow(profile, 403, ChangeAddressActivity_.class);
        assertEquals("Old St 1", text(address.get(), R.id.etAddress1));
        type(address.get(), R.id.etAddress1, "New St 2");
        address.get().findViewById(R.id.cbKeepPrivate).performClick();
        address.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(address, profile);
        // a private address is kept from others
        assertEquals("", open("/user/name/ivy").path("address1").asText());
        assertEquals("New St 2", profile.get().appSession.session.user.getAddress1());

        ActivityController<ChangeLocationsActivity_> places = openRow(profile, 405, ChangeLocationsActivity_.class);
        type(places.get(), R.id.etCity, "Patras");
        type(places.get(), R.id.etCountry, "Greece");
        places.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(places, profile);
        assertEquals("Patras", open("/user/name/ivy").path("city").asText());
    }

    @Test
    public void passwordAndRecoveryQuestionAreChanged() throws Exception {
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"jack\"}");
        ActivityController<ChangePasswordActivity_> password = openRow(profile, 401, ChangePasswordActivity_.class);
        type(password.get(), R.id.etPassword, "wrong1");
        type(password.get(), R.id.etNewPassword, "short");
        type(password.get(), R.id.etConfirmNewPassword, "short");
        password.get().findViewById(R.id.btnSave).performClick();
        assertEquals(password.get().getString(R.string.password_hint), error(password.get(), R.id.etNewPassword));
        type(password.get(), R.id.etNewPassword, "secret22");
        type(password.get(), R.id.etConfirmNewPassword, "secret22");
        password.get().findViewById(R.id.btnSave).performClick();
        waitForToast(password.get().getString(R.string.ERROR_BAD_CREDENTIALS));
        type(password.get(), R.id.etPassword, "secret1");
        password.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(password, profile);
        assertEquals("secret22", AppPreferences.getDecryptedPassword());
        assertNull(token("jack", "secret1"));
        assertNotNull(token("jack", "secret22"));

        ActivityController<ChangePwdRecoveryActivity_> recovery = openRow(profile, 407, ChangePwdRecoveryActivity_.class);
        assertEquals("", text(recovery.get(), R.id.etQuestion));
        type(recovery.get(), R.id.etQuestion, "Home town?");
        type(recovery.get(), R.id.etAnswer, "Volos");
        recovery.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(recovery, profile);
        JsonNode saved = secure("GET", "/user/pwd/recovery", "jack", AppPreferences.token, null);
        assertEquals("Home town?", saved.path("question").asText());
        assertEquals("Volos", saved.path("answer").asText());
    }

    @Test
    public void contactsAreSavedAndTheMobileConfirmedByCode() throws Exception {
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"kim\",\"contacts\":["
                + "{\"id\":1,\"name\":\"MOBILE\",\"value\":\"30-6900000001\",\"isPrivate\":false,\"isConfirmed\":false},"
                + "{\"id\":2,\"name\":\"EMAIL\",\"value\":\"kim@mail.example\",\"isPrivate\":false,\"isConfirmed\":false}]}");
        long kim = open("/user/name/kim").path("id").asLong();
        ActivityController<ChangeContactInfoActivity_> contacts = openRow(profile, 402, ChangeContactInfoActivity_.class);
        ChangeContactInfoActivity_ screen = contacts.get();
        assertEquals("6900000001", text(screen, R.id.etMobile));
        screen.findViewById(R.id.btnSmsCode).performClick();
        ok();
        waitForDialog(screen.getString(R.string.mobile_code_sent));
        screen.findViewById(R.id.btnEmailVerificationLink).performClick();
        ok();
        waitForDialog(screen.getString(R.string.email_link_sent));

        screen.findViewById(R.id.btnConfirmCode).performClick();
        contacts.pause();
        ActivityController<ConfirmMobileCodeActivity_> confirm = AppTestSupport.follow(screen, ConfirmMobileCodeActivity_.class);
        type(confirm.get(), R.id.etCode, "1");
        confirm.get().findViewById(R.id.btnVerify).performClick();
        waitForDialog(confirm.get().getString(R.string.could_not_verify_code) + "1");
        type(confirm.get(), R.id.etCode, AppTestSupport.backend().getStore().smsCode(kim));
        confirm.get().findViewById(R.id.btnVerify).performClick();
        AppTestSupport.back(confirm, contacts);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cbMobileVerfied).getVisibility());
        assertFalse(screen.findViewById(R.id.etMobile).isEnabled());

        type(screen, R.id.etPhone1CountryCode, "30");
        type(screen, R.id.etPhone1, "2105551234");
        screen.findViewById(R.id.cbKeepEmailPrivate).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(contacts, profile);
        JsonNode shown = open("/user/name/kim").path("contacts");
        assertEquals(2, shown.size());
        assertEquals("30-6900000001", shown.get(0).path("value").asText());
        assertTrue(shown.get(0).path("isConfirmed").asBoolean());
        assertEquals("30-2105551234", shown.get(1).path("value").asText());
    }

    @Test
    public void trackeeIdTakesAHashtagOrAFreeName() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"other\",\"trackeeId\":\"leo\"}", "x");
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"leo\",\"trackeeId\":\"leo-1\"}");
        ActivityController<ResetTrackeeidActivity_> reset = openRow(profile, 408, ResetTrackeeidActivity_.class);
        assertFalse(reset.get().findViewById(R.id.etTrackeeId).isEnabled());
        reset.get().findViewById(R.id.btnUse).performClick();
        type(reset.get(), R.id.etTrackeeId, "#runners");
        reset.get().findViewById(R.id.btnSave).performClick();
        waitForDialog(reset.get().getString(R.string.noone_using_hastag_create));
        ok();
        AppTestSupport.back(reset, profile);
        assertEquals("#runners", open("/user/name/leo").path("trackeeId").asText());

        // the user name as id is refused while another user has it
        reset = openRow(profile, 408, ResetTrackeeidActivity_.class);
        reset.get().findViewById(R.id.btnUse).performClick();
        reset.get().findViewById(R.id.btnUseUserName).performClick();
        assertEquals("leo", text(reset.get(), R.id.etTrackeeId));
        reset.get().findViewById(R.id.btnSave).performClick();
        waitForToast(reset.get().getString(R.string.ERROR_OPERATION_FAILED));
        assertFalse(reset.get().isFinishing());
        assertEquals("#runners", profile.get().appSession.session.user.trackeeId);
    }

    @Test
    public void pictureIsUploadedAndMarkerChosen() throws Exception {
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"max\"}");
        shadowOf(profile.get().getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = profile.get().findViewById(R.id.listViewProfile);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivChangeMainImage).performClick();
        waitFor("the picture menu", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File picture = File.createTempFile("photo", ".jpg");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Uri uri = Uri.parse("content://gallery.example/images/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{picture.getPath()}});
        shadowOf(profile.get().getContentResolver()).setCursor(uri, row);
        Intent pick = shadowOf(profile.get()).getNextStartedActivityForResult().intent;
        shadowOf(profile.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor("the uploaded picture", () -> profile.get().appSession.session.user.iconMain != null);
        String stored = open("/user/name/max").path("iconMain").asText();
        assertEquals(profile.get().appSession.session.user.iconMain, stored);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivChangeMarkerImage).performClick();
        waitFor("the marker menu", () -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("the icon grid", () -> profile.get().findViewById(R.id.grid) != null);
        GridView grid = profile.get().findViewById(R.id.grid);
        grid.performItemClick(null, 1, 1);
        String icon = MarkerIconUrls.markerIconUrls[1].substring(MarkerIconUrls.markerIconUrls[1].lastIndexOf('/') + 1);
        waitFor("the chosen marker", () -> icon.equals(profile.get().appSession.session.user.iconMarker));
        assertEquals(icon, open("/user/name/max").path("iconMarker").asText());
    }

    @Test
    public void settingsAreSavedOnTheServer() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"nina\",\"messaging\":true,\"trackMe\":true,\"showMe\":true,"
                + "\"updateInterval\":10,\"appMode\":0,\"mapType\":0}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "nina", "secret1");
        AppTestSupport.drawer(main.get(), 106);
        main.pause();
        ActivityController<AppSettingActivity_> settings = AppTestSupport.follow(main.get(), AppSettingActivity_.class);
        Spinner interval = settings.get().findViewById(R.id.sUpdateInterval);
        assertEquals("10", interval.getSelectedItem());
        assertTrue(((CheckBox) settings.get().findViewById(R.id.cbMessaging)).isChecked());
        settings.get().findViewById(R.id.cbMessaging).performClick();
        waitForDialog(settings.get().getString(R.string.disable_messaging_message));
        interval.setSelection(4);
        ((Spinner) settings.get().findViewById(R.id.sSpeedUnit)).setSelection(1);
        waitFor("the choices", () -> settings.get().speedUnit == 1 && settings.get().updateIntervalSelected == 30);
        settings.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(settings, main);
        JsonNode user = open("/user/name/nina");
        assertFalse(user.path("messaging").asBoolean());
        assertEquals(30, user.path("updateInterval").asInt());
        assertEquals(1, user.path("speedUnit").asInt());
        assertFalse(AppPreferences.isMessaging());
    }

    @Test
    public void trackingIsEnabledFromTheMapOnceLoggedIn() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"omar\",\"trackeeId\":\"omar-7\",\"appMode\":0}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        main.get().findViewById(R.id.buttonEnableTracking).performClick();
        EnableTrackingActivity_ loggedOut = AppTestSupport.follow(main.get(), EnableTrackingActivity_.class).get();
        assertFalse(loggedOut.findViewById(R.id.rbEnablePublic).isEnabled());
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.tvLoginRequired).getVisibility());
        loggedOut.finish();

        AppTestSupport.logIn(main, "omar", "secret1");
        main.get().findViewById(R.id.buttonEnableTracking).performClick();
        main.pause();
        ActivityController<EnableTrackingActivity_> mode = AppTestSupport.follow(main.get(), EnableTrackingActivity_.class);
        assertTrue(((TextView) mode.get().findViewById(R.id.tvEnablePublic)).getText().toString().contains("omar-7"));
        mode.get().findViewById(R.id.cardEnablePublic).performClick();
        assertTrue(((RadioButton) mode.get().findViewById(R.id.rbEnablePublic)).isChecked());
        assertFalse(((RadioButton) mode.get().findViewById(R.id.rbDisable)).isChecked());
        mode.get().findViewById(R.id.btnSaveAppMode).performClick();
        AppTestSupport.back(mode, main);
        waitFor("the mode on the server", () -> open("/user/name/omar").path("appMode").asInt() == 2);
        waitFor("the location service", () -> {
            for (Intent started; (started = shadowOf(main.get().getApplication()).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(UpdateLocationOsService_.class.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void readOnlyDriverCannotChangeProfileSettingsOrMode() throws Exception {
        long owner = AppTestSupport.backend().getStore().addUser("{\"userName\":\"fleet\",\"roles\":\"BUSINESS_ADMIN\"}", "x");
        ActivityController<ProfileActivity_> profile = profileOf("{\"userName\":\"fleet_rita\",\"roles\":\"BUSINESS_TRACKEE_READONLY\","
                + "\"owner\":" + owner + ",\"appMode\":1}");
        assertFalse(rowFlags(profile.get()).contains(408));
        for (int flag : new int[]{400, 401, 402, 403, 404, 405, 407}) {
            tapRow(profile.get(), flag);
            waitForToast(profile.get().getString(R.string.rread_only_trackee_permission));
            assertNull(shadowOf(profile.get()).peekNextStartedActivity());
        }
        profile.get().finish();

        MainActivity_ main = ProfileTest.main.get();
        AppTestSupport.drawer(main, 106);
        AppSettingActivity_ settings = AppTestSupport.follow(main, AppSettingActivity_.class).get();
        assertFalse(settings.findViewById(R.id.btnSave).isEnabled());
        assertFalse(settings.findViewById(R.id.cbMessaging).isEnabled());
        settings.finish();

        main.findViewById(R.id.buttonEnableTracking).performClick();
        EnableTrackingActivity_ mode = AppTestSupport.follow(main, EnableTrackingActivity_.class).get();
        assertFalse(mode.findViewById(R.id.rbEnablePublic).isEnabled());
        mode.findViewById(R.id.cardEnablePublic).performClick();
        waitForToast(mode.getString(R.string.rread_only_trackee_permission));
        assertEquals(1, mode.appMode);
    }

    /** The app's MainActivity of the latest profileOf. */
    static ActivityController<MainActivity_> main;

    /** Starts the app, logs the user in and opens the profile from the drawer. */
    static ActivityController<ProfileActivity_> profileOf(String userJson) throws Exception {
        String name = new com.fasterxml.jackson.databind.ObjectMapper().readTree(userJson).path("userName").asText();
        AppTestSupport.backend().getStore().addUser(userJson, KeyDecryptor.encrypt("secret1"));
        main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, name, "secret1");
        AppTestSupport.drawer(main.get(), 101);
        main.pause();
        return AppTestSupport.follow(main.get(), ProfileActivity_.class);
    }

    /** Taps the profile row with the given code and gives the screen it opens. */
    static <T extends Activity> ActivityController<T> openRow(ActivityController<ProfileActivity_> profile, int flag, Class<T> type) {
        tapRow(profile.get(), flag);
        waitFor("the next screen", () -> shadowOf(profile.get()).peekNextStartedActivity() != null);
        profile.pause();
        return AppTestSupport.follow(profile.get(), type);
    }

    static void tapRow(ProfileActivity_ profile, int flag) {
        RecyclerView list = profile.findViewById(R.id.listViewProfile);
        ProfileAdapter adapter = (ProfileAdapter) list.getAdapter();
        int position = 0;
        while (adapter.getItem(position).flag != flag) {
            position++;
        }
        list.scrollToPosition(position);
        waitFor("the layout", () -> true);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout1).performClick();
    }

    static List<Integer> rowFlags(ProfileActivity_ profile) {
        ProfileAdapter adapter = (ProfileAdapter) ((RecyclerView) profile.findViewById(R.id.listViewProfile)).getAdapter();
        List<Integer> flags = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            flags.add(adapter.getItem(i).flag);
        }
        return flags;
    }

    static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
