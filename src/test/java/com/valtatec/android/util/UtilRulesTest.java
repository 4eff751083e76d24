package com.valtatec.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.event.LocationUpdateEvent;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.constants.EP;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of com.valtatec.android.util that the screens and the data layer rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inputValidation() {
        // Register and change password: a letter and a digit, 6 to 50 characters.
        assertTrue(ValidationUtil.isPassword("abc123"));
        assertFalse(ValidationUtil.isPassword("abcdef"));
        assertFalse(ValidationUtil.isPassword("ab12"));
        assertTrue(ValidationUtil.isEmail("ann@mail.example"));
        assertFalse(ValidationUtil.isEmail("ann@mail"));
        assertTrue(ValidationUtil.isOptionalEmail("", true));
        // Add tracker by mobile: the number as the app prefills it, "+code-number".
        assertTrue(ValidationUtil.isPhone("+30-2101234567"));
        assertFalse(ValidationUtil.isPhone("call me"));
        assertTrue(ValidationUtil.isHashtag("#bus42"));
        assertFalse(ValidationUtil.isHashtag("bus42"));
        assertTrue(ValidationUtil.isBlank(" null "));
        assertFalse(ValidationUtil.isAlphanumeric("ann lee"));

        // '^' separates the fields of the records the app sends, so no input may hold it.
        EditText first = new EditText(context);
        EditText second = new EditText(context);
        first.setText("a^b");
        second.setText("c^d");
        assertFalse(ValidationUtil.validateAllInputs(context, first, second));
        assertEquals("a_b", first.getText().toString());
        assertEquals(context.getString(R.string.invalid_character), first.getError().toString());
        assertEquals("c^d", second.getText().toString());
        assertTrue(ValidationUtil.validateAllInputs(context, first));
    }

    @Test
    public void recentItemsCache() {
        LimitedStringCache<String> cache = new LimitedStringCache<>(3);
        for (String item : Arrays.asList("a", "b", "c", "d")) {
            cache.add(item);
        }
        assertEquals(Arrays.asList("d", "c", "b"), cache.getItems());
        cache.add("b");
        assertEquals(Arrays.asList("b", "d", "c"), cache.getItems());

        // The saved list is loaded back in the same order, within the bound, without repeats.
        LimitedStringCache<String> loaded = new LimitedStringCache<>(3);
        loaded.add("x");
        loaded.addAll(Arrays.asList("b", "x", "d", "c"));
        assertEquals(Arrays.asList("x", "b", "d"), loaded.getItems());
    }

    @Test
    public void searchRecords() {
        UserUi user = (UserUi) UiModelParser.parseBean("U^5^bob^Bob Lee^bob1^^", "\\^");
        assertEquals(Long.valueOf(5), user.id);
        assertEquals("bob", user.getUniqueName());
        assertEquals("Bob Lee", user.displayName);
        assertEquals("bob1", user.trackeeId);
        assertNull(user.iconMarker);
        assertNull(user.status);

        TagUi tag = (TagUi) UiModelParser.parseBean("T^7^#bus^Bus 42^3^bus.png^running", "\\^");
        assertEquals("#bus", tag.getTrackeeId());
        assertEquals("3", tag.userId);
        assertEquals("bus.png", tag.iconMarker);
        assertEquals("running", tag.status);

        BaseUi other = UiModelParser.parseBean("X^1^a^b^c^d^e", "\\^");
        assertNull(other);
        assertNull(UiModelParser.parseBean("U^5^bob", "\\^"));
    }

    @Test
    public void countryCallingCodes() {
        assertEquals("30", CountryCodeUtil.formatCountryCode(context, "gr"));
        assertEquals("1", CountryCodeUtil.formatCountryCode(context, "US"));
        assertEquals("", CountryCodeUtil.formatCountryCode(context, "ZZ"));

        EditText area = new EditText(context);
        area.setText("+30 ");
        CountryCodeUtil.formatCountryCode(context, area);
        assertEquals("30", area.getText().toString());

        // The SIM's country gives the code of the register and add-tracker fields.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        EditText code = new EditText(context);
        CountryCodeUtil.fillCountryCode(context, code);
        assertEquals("49", code.getText().toString());
        code.setText("44");
        CountryCodeUtil.fillCountryCode(context, code);
        assertEquals("44", code.getText().toString());
        EditText phone = new EditText(context);
        CountryCodeUtil.applyCountryCode(context, phone, true, true);
        assertEquals("+49-", phone.getText().toString());
        assertTrue(ValidationUtil.isPhone(phone.getText() + "301234567"));
    }

    @Test
    public void trackeeShareLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent share = ShareUtil.createShareIntent(activity, "bob1");
        assertEquals(EP.URL_TRACKEE + "bob1", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(context.getString(R.string.track_me_at_valtatec), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text/plain", share.getType());
        // A tag's '#' would begin the link's fragment.
        share = ShareUtil.createShareIntent(activity, "#bus");
        assertEquals(EP.URL_TRACKEE + "%23bus", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void iconUrls() {
        UserUi user = new UserUi("bob");
        user.iconMarker = "my car.png";
        String url = user.getImageMarkerUrl();
        assertTrue(url, url.startsWith("https://") && url.endsWith("/my%20car.png"));
        // The name travels encoded (MessageFactory) and is resolved again on the map: no double escape.
        assertEquals(url, MarkerIconUrls.getMarkerIconUrlWithStatus(ImageUrlUtil.toUrl("my car.png"), null));
        user.iconMarker = "__default_bus.png";
        assertEquals("assets://__default_bus.png", user.getImageMarkerUrl());
        user.iconMarker = "_car_o.png";
        assertEquals(MarkerIconUrls.markerUrl + "_car_o.png", user.getImageMarkerUrl());
        user.iconMarker = null;
        assertEquals("assets://__default_marker.png", user.getImageMarkerUrl());
        user.iconMarker = "http://img.example/a.png";
        assertEquals("http://img.example/a.png", user.getImageMarkerUrl());
        assertEquals("assets://__default_user.png", user.getImageProfileUrl());
        assertEquals("assets://poi/_bl_c.png", MarkerIconUrls.getPoiIconUrl("_bl_c.png", null));
        assertEquals("assets://__default_poi.png", MarkerIconUrls.getPoiIconUrl("", null));
    }

    @Test
    public void lastSeenText() {
        assertEquals("1 min ago", LastSeenHelper.formatLastSeen(context, 1));
        assertEquals("59 mins ago", LastSeenHelper.formatLastSeen(context, 59));
        assertEquals("2 hours ago", LastSeenHelper.formatLastSeen(context, 150));
        assertEquals("1 day ago", LastSeenHelper.formatLastSeen(context, 1440));
        assertEquals("1 week ago", LastSeenHelper.formatLastSeen(context, 20000));
        assertEquals("", LastSeenHelper.formatLastSeen(context, 0));
    }

    @Test
    public void lastSeenAnswer() {
        // The last-seen answer: "userName^id^interval minutes^time^record"; a user seen between
        // one minute and the interval ago is put on the map as last seen.
        Shown subscriber = new Shown();
        java.util.List<MtMessage> shown = subscriber.messages;
        EventBus.getDefault().register(subscriber);
        long now = System.currentTimeMillis();
        MtMessage position = new MtMessage();
        position.type = "1";
        position.user = "bob";
        position.latitude = 37.98;
        position.time = now - 180_000;
        String record = position.toMessage();
        LastSeenHelperSingleton.getInstance(context).updateLastSeen(new String[]{
                "bob^5^10^" + (now - 180_000) + "^" + record,
                "bob^5^2^" + (now - 180_000) + "^" + record,
                "bob^5^0^" + (now - 180_000) + "^" + record,
                "bob^5^10^" + (now - 30_000) + "^" + record});
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, shown.size());
        assertEquals("bob", shown.get(0).getUser());
        assertEquals(37.98, shown.get(0).latitude, 0);
        assertEquals(Integer.valueOf(3), shown.get(0).lastSeen);
        assertTrue(shown.get(0).lastSeenFlag);
    }

    public static class Shown {
        final java.util.List<MtMessage> messages = new java.util.ArrayList<>();

        public void onEvent(LocationUpdateEvent event) {
            messages.add(event.mtm);
        }
    }

    @Test
    public void pickedLanguage() {
        // Screens are built in the language picked last (LanguageDialogListener, then recreate).
        LocaleContextWrapper.setLocale(context, "de");
        assertEquals("de", LocaleContextWrapper.wrap(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
        LocaleContextWrapper.setLocale(context, "en");
        assertEquals("en", LocaleContextWrapper.wrap(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void generatedTrackeeId() {
        String uuid = UuidUtil.generateUuid();
        assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
        assertFalse(uuid.equals(UuidUtil.generateUuid()));
    }
}
