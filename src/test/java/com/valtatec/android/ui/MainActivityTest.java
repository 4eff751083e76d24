package com.valtatec.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.UserUi;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The drawer's rows follow the login state and the user type, and each row opens its screen
     * or does its action.
     */
    @Test
    public void drawerRowsFollowLoginAndOpenTheirScreens() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        store.addUser("{\"userName\":\"anna\",\"displayName\":\"Anna\",\"roles\":\"USER\"}", KeyDecryptor.encrypt("secret1"));
        store.addUser("{\"userName\":\"acme_bob\",\"displayName\":\"Bob\",\"roles\":\"BUSINESS_TRACKEE\"}", KeyDecryptor.encrypt("secret2"));
        AppPreferences.setLanguage("de");
        ActivityController<MainActivity_> controller = AppTestSupport.startApp(null);
        MainActivity_ main = controller.get();
        assertEquals(List.of("ValtaTec", "", "Log in", "Register", "", "Language", "Help", "Rate the app", "Like us", "",
                "Privacy policy", "Terms and conditions", "License", "About", "Contact us", "Exit"), rows(main));
        assertEquals(List.of("Map", "Track me", "Messages"), tabs(main));
        opens(main, "ValtaTec", LoginActivity_.class);
        opens(main, "Register", RegisterActivity_.class);
        opens(main, "Help", HelpActivity_.class);
        opens(main, "Privacy policy", PrivacyActivity_.class);
        opens(main, "Terms and conditions", TermsActivity_.class);
        opens(main, "License", LicenseActivity_.class);
        opens(main, "About", AboutActivity_.class);
        opens(main, "Contact us", ContactUsActivity_.class);

        click(main, "Rate the app");
        assertEquals("https://play.google.com/store/apps/details?id=com.valtatec.android", shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        click(main, "Like us");
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(links).clickOnItem(2);
        assertEquals(main.getString(R.string.twitter_link), shadowOf(main).getNextStartedActivity().getDataString());

        click(main, "Exit");
        SweetAlertDialog2 exit = (SweetAlertDialog2) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exit_warning), exit.getMessage());
        exit.findViewById(R.id.dialog_cancel).performClick();

        click(main, "");
        AppTestSupport.waitFor("the invalid-input toast", () -> main.getString(R.string.invalid_input).equals(ShadowToast.getTextOfLatestToast()));

        logIn(controller, "Log in", "anna", "secret1");
        assertEquals(List.of("Anna", "", "Profile", "My places", "Settings", "", "Language", "Help", "Rate the app", "Like us", "",
                "Privacy policy", "Terms and conditions", "License", "About", "Contact us", "", "Log out", "Exit"), rows(main));
        opens(main, "Profile", ProfileActivity_.class);
        opens(main, "My places", PoiMapActivity_.class);
        opens(main, "Settings", AppSettingActivity_.class);

        click(main, "Log out");
        ((SweetAlertDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_ok).performClick();
        AppTestSupport.waitFor("the logout", () -> !AppPreferences.loggedIn && rows(main).get(0).equals("ValtaTec"));
        AppTestSupport.follow(main, LoginActivity_.class);

        logIn(controller, "Log in", "acme_bob", "secret2");
        assertEquals(List.of("Bob", "", "Profile", "Settings", "", "Sync profile", "", "Language"), rows(main).subList(0, 8));
        AppTestSupport.waitFor("the driver tab", () -> tabs(main).size() == 4);
        assertEquals(main.getString(R.string.driverTab), tabs(main).get(3));
        // the business console renames the driver; the row syncs the app with the server
        HttpURLConnection rename = (HttpURLConnection) new URL(System.getProperty("valtatec.url") + "/secure/user/maininfo").openConnection();
        rename.setDoOutput(true);
        rename.setRequestProperty("Content-Type", "application/json");
        rename.setRequestProperty("X-Auth-Username", "acme_bob");
        rename.setRequestProperty("X-Auth-Token", AppPreferences.token);
        rename.getOutputStream().write("{\"displayName\":\"Bobby\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, rename.getResponseCode());
        click(main, "Sync profile");
        AppTestSupport.waitFor("the synced profile", () -> rows(main).get(0).equals("Bobby"));
        click(main, "Log out");
        ((SweetAlertDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_ok).performClick();
        AppTestSupport.waitFor("the tabs of no user", () -> tabs(main).size() == 3);

        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        click(main, "Language");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppTestSupport.waitFor("the screen in English", () -> controller.get() != main
                && "en".equals(controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage()));
    }

    private static void logIn(ActivityController<MainActivity_> main, String row, String user, String password) {
        click(main.get(), row);
        ActivityController<LoginActivity_> login = AppTestSupport.follow(main.get(), LoginActivity_.class);
        ((EditText) login.get().findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.get().findViewById(R.id.etPassword)).setText(password);
        login.get().findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor("the login", login.get()::isFinishing);
        login.pause();
        main.pause().resume();
        login.stop().destroy();
        AppTestSupport.waitFor("the logged-in drawer", () -> AppPreferences.loggedIn);
    }

    private static void opens(MainActivity main, String row, Class<? extends Activity> screen) {
        click(main, row);
        AppTestSupport.follow(main, screen);
    }

    /**
     * A shared link opens the app (the manifest's filter for viewing links, SplashActivity keeps
     * it, MainActivity looks it up): a user's or tag's trackee id becomes a followed trackee, a
     * hashtag a pending item, a link the server does not know (here: of another type) a toast.
     */
    @Test
    public void deepLinkOpensItsItem() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        store.addUser("{\"userName\":\"ben\",\"displayName\":\"Ben\",\"trackeeId\":\"ben-1\",\"type\":1}", "x");
        store.addUser("{\"userName\":\"cara\",\"displayName\":\"Cara\",\"trackeeId\":\"#party\"}", "x");
        store.add("tag", "{\"tagName\":\"busline\",\"displayName\":\"Bus line\"}");
        MainActivity_ main = AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=ben-1")).get();
        AppDao dao = main.dao;
        AppTestSupport.waitFor("the linked user", () -> dao.hasTrackee("ben-1"));
        TextView badge = main.mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.new_notifications_1);
        AppTestSupport.waitFor("the map tab's count", () -> badge.isShown() && badge.getText().toString().equals("1"));
        assertEquals("Ben", ((UserUi) dao.findTrackee("ben-1")).displayName);
        AppTestSupport.startApp(Uri.parse("https://www.app.example/?tag=busline"));
        AppTestSupport.waitFor("the linked tag", () -> dao.hasTrackee("busline"));
        AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=%23party"));
        AppTestSupport.waitFor("the linked hashtag", () -> dao.pendingUis.stream().anyMatch(ui -> "#party".equals(ui.getUniqueName())));
        AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=ben-1&type=2"));
        AppTestSupport.waitFor("the toast", () -> main.getString(R.string.no_match_found_try_other).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The map's drawer button opens and closes the drawer; a notice (e.g. of a remote command)
     * becomes a notification.
     */
    @Test
    public void mainScreenHandlesItsEvents() throws Exception {
        AppTestSupport.backend();
        MainActivity_ main = AppTestSupport.startApp(null).get();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        main.findViewById(R.id.drawerIcon).performClick();
        settle(main.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        main.findViewById(R.id.drawerIcon).performClick();
        settle(main.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        EventBus.getDefault().post(new Event.Notification("Remote Server", "Connected"));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        AppTestSupport.waitFor("the notification", () -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Connected".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
    }

    /** Lets the drawer's slide run: frames drawn while the clock moves on. */
    private static void settle(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.draw(canvas);
        }
    }

    private static List<String> rows(MainActivity main) {
        ListView list = main.findViewById(R.id.drawerlist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.tvName);
            rows.add(name == null ? "" : name.getText().toString());
        }
        return rows;
    }

    private static List<String> tabs(MainActivity main) {
        TabWidget widget = main.mTabHost.getTabWidget();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < widget.getTabCount(); i++) {
            tabs.add(((TextView) widget.getChildTabViewAt(i).findViewById(R.id.text_view_tab_title)).getText().toString());
        }
        return tabs;
    }

    private static void click(MainActivity main, String row) {
        ListView list = main.findViewById(R.id.drawerlist);
        int position = rows(main).indexOf(row);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
