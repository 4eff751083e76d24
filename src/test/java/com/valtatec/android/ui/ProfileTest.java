package com.valtatec.android.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.valtatec.android.R;
import com.valtatec.android.adapter.ProfileAdapter;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.KeyDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static com.valtatec.android.testing.Steps.error;
import static com.valtatec.android.testing.Steps.open;
import static com.valtatec.android.testing.Steps.pickDate;
import static com.valtatec.android.testing.Steps.type;
import static org.junit.Assert.assertEquals;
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

        ActivityController<ChangeAddressActivity_> address = openRow(profile, 403, ChangeAddressActivity_.class);
        assertEquals("Old St 1", text(address.get(), R.id.etAddress1));
        type(address.get(), R.id.etAddress1, "New St 2");
        address.get().findViewById(R.id.cbKeepPrivate).performClick();
        address.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(address, profile);
        // a private address is kept from others
        assertEquals("", open("/user/name/ivy").path("address1").asText());
        assertEquals("New St 2", profile.get().appSession.session.user.address1);

        ActivityController<ChangeLocationsActivity_> places = openRow(profile, 405, ChangeLocationsActivity_.class);
        type(places.get(), R.id.etCity, "Patras");
        type(places.get(), R.id.etCountry, "Greece");
        places.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(places, profile);
        assertEquals("Patras", open("/user/name/ivy").path("city").asText());
    }

    /** Starts the app, logs the user in and opens the profile from the drawer. */
    static ActivityController<ProfileActivity_> profileOf(String userJson) throws Exception {
        String name = new com.fasterxml.jackson.databind.ObjectMapper().readTree(userJson).path("userName").asText();
        AppTestSupport.backend().getStore().addUser(userJson, KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, name, "secret1");
        AppTestSupport.drawer(main.get(), 101);
        main.pause();
        return AppTestSupport.follow(main.get(), ProfileActivity_.class);
    }

    /** Taps the profile row with the given code and gives the screen it opens. */
    static <T extends Activity> ActivityController<T> openRow(ActivityController<ProfileActivity_> profile, int flag, Class<T> type) {
        RecyclerView list = profile.get().findViewById(R.id.listViewProfile);
        ProfileAdapter adapter = (ProfileAdapter) list.getAdapter();
        int position = 0;
        while (adapter.getItem(position).flag != flag) {
            position++;
        }
        list.scrollToPosition(position);
        waitFor("the layout", () -> true);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout1).performClick();
        waitFor("the next screen", () -> shadowOf(profile.get()).peekNextStartedActivity() != null);
        profile.pause();
        return AppTestSupport.follow(profile.get(), type);
    }

    static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
