package com.valtatec.android.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.Steps;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.UserUi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's main screen as the start opens it: its drawer and tabs, the links that open it and
 * the events it takes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ActivityController<MainActivity_>> started = new ArrayList<>();

    private ActivityController<MainActivity_> start(Uri link) throws Exception {
        started.add(AppTestSupport.startApp(link));
        return started.get(started.size() - 1);
    }

    /** Ends the started screens, so they leave the event bus that later test classes of this JVM share. */
    @After
    public void closeApp() {
        started.forEach(ActivityController::destroy);
    }

    /**
     * The drawer's rows and the tabs follow the login state and the user type (the rows' screens
     * are opened by the tests of their jobs); a separator row only tells that it does nothing.
     */
    @Test
    public void drawerAndTabsFollowLoginAndUserType() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long bob = store.addUser("{\"userName\":\"acme_bob\",\"displayName\":\"Bob\",\"roles\":\"BUSINESS_TRACKEE\"}",
                KeyDecryptor.encrypt("secret2"));
        store.joinTag(bob, store.add("tag", "{\"tagName\":\"nightshift\",\"displayName\":\"Night shift\"}"), false);
        ActivityController<MainActivity_> controller = start(null);
        MainActivity_ main = controller.get();
        List<String> common = List.of("Language", "Help", "Rate the app", "Like us", "",
                "Privacy policy", "Terms and conditions", "License", "About", "Contact us");
        assertEquals(list("ValtaTec", "", "Log in", "Register", "", common, "Exit"), rows(main));
        assertEquals(List.of("Map", "Track me", "Messages"), tabs(main));
        click(main, 1);
        AppTestSupport.waitFor("the invalid-input toast", () -> main.getString(R.string.invalid_input).equals(ShadowToast.getTextOfLatestToast()));

        AppTestSupport.logIn(controller, "acme_bob", "secret2");
        assertEquals(list("Bob", "", "Profile", "Settings", "Tags", "Advanced options", "", "Sync profile", "", common, "", "Log out", "Exit"), rows(main));
        AppTestSupport.waitFor("the driver tab", () -> tabs(main).equals(List.of("Map", "Track me", "Messages", main.getString(R.string.driverTab))));

        // the tag list shows the user's tags, a tag opens its details
        AppTestSupport.drawer(main, 104);
        TagListActivity_ tagList = AppTestSupport.follow(main, TagListActivity_.class).get();
        ListView tags = tagList.findViewById(android.R.id.list);
        assertEquals("nightshift", ((TextView) tags.getAdapter().getView(0, null, tags).findViewById(R.id.tvHeading)).getText().toString());
        tags.performItemClick(null, 0, 0);
        ListBeanActivity_ tag = AppTestSupport.follow(tagList, ListBeanActivity_.class).get();
        AppTestSupport.waitFor("the tag's details", () -> TrackeeMapTest.texts(tag.getWindow().getDecorView()).contains("Night shift"));
        // advanced options: the server's answer stays on screen; the blocked trackees open
        AppTestSupport.drawer(main, 306);
        AdvancedOptionsActivity_ options = AppTestSupport.follow(main, AdvancedOptionsActivity_.class).get();
        ListView optionRows = options.getListView();
        optionRows.performItemClick(null, 2, 2);
        String answer = main.getString(R.string.message_from_server) + "connected";
        AppTestSupport.waitFor("the server's answer", () -> DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing()
                && DialogHelper.currentDialog.getMessage().startsWith(answer));
        DialogHelper.currentDialog.findViewById(R.id.dialog_ok).performClick();
        optionRows.performItemClick(null, 0, 0);
        AppTestSupport.follow(options, BlockedTrackeeListActivity_.class);

        // logged out while the driver tab shows, the app goes on with the tabs left
        main.mTabHost.setCurrentTab(MainActivity.TAB_ROUTE);
        click(main, rows(main).indexOf("Log out"));
        ((SweetAlertDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_ok).performClick();
        AppTestSupport.waitFor("the rows and tabs of no user", () -> rows(main).get(0).equals("ValtaTec") && tabs(main).size() == 3);
        main.mTabHost.getTabWidget().getChildTabViewAt(MainActivity.TAB_TRACK_ME).performClick();
        assertEquals(MainActivity.TAB_TRACK_ME, main.mTabHost.getCurrentTab());

        // logged in again, the session expires on the server: sync asks to log in again, and
        // Cancel leaves the app, drawer too, logged out
        AppTestSupport.logIn(controller, "acme_bob", "secret2");
        Steps.status("/user/logout", "acme_bob", AppPreferences.token);
        AppTestSupport.drawer(main, 105);
        Steps.waitForDialog(main.getString(R.string.session_expired_relogin));
        DialogHelper.currentDialog.findViewById(R.id.dialog_cancel).performClick();
        AppTestSupport.waitFor("the rows of no user", () -> rows(main).get(0).equals("ValtaTec"));
        AppTestSupport.drawer(main, 202);
        AppTestSupport.follow(main, LoginActivity_.class);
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
        MainActivity_ main = start(Uri.parse("https://www.app.example/?id=ben-1")).get();
        AppDao dao = main.dao;
        AppTestSupport.waitFor("the linked user", () -> dao.hasTrackee("ben-1"));
        TextView badge = main.mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.new_notifications_1);
        AppTestSupport.waitFor("the map tab's count", () -> badge.isShown() && badge.getText().toString().equals("1"));
        assertEquals("Ben", ((UserUi) dao.findTrackee("ben-1")).displayName);
        // read once: a later return to the main screen does not look it up again
        assertNull(dao.deepLinkUrl);
        start(Uri.parse("https://www.app.example/?tag=busline"));
        AppTestSupport.waitFor("the linked tag", () -> dao.hasTrackee("busline"));
        start(Uri.parse("https://www.app.example/?id=%23party"));
        AppTestSupport.waitFor("the linked hashtag", () -> dao.pendingUis.stream().anyMatch(ui -> "#party".equals(ui.getUniqueName())));
        start(Uri.parse("https://www.app.example/?id=ben-1&type=2"));
        AppTestSupport.waitFor("the toast", () -> main.getString(R.string.no_match_found_try_other).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The map's drawer button opens and closes the drawer; a notice (e.g. of a remote command)
     * becomes a notification.
     */
    @Test
    public void mainScreenHandlesItsEvents() throws Exception {
        AppTestSupport.backend();
        MainActivity_ main = start(null).get();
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

    @SuppressWarnings("unchecked")
    private static List<String> list(Object... rows) {
        List<String> all = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof List) {
                all.addAll((List<String>) row);
            } else {
                all.add((String) row);
            }
        }
        return all;
    }

    private static void click(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.drawerlist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
