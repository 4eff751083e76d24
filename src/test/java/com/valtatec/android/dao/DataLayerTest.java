package com.valtatec.android.dao;

import android.app.Application;
import android.content.SharedPreferences;

import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.data.Record;
import com.valtatec.android.event.Event;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.PasswordCipher;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer as the app gets it: AsyncDao.getInstance after the app's own start, its session,
 * preferences, the saved password and the chat store.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Every event the app posts (EventBus hands subscribers of Object all events). */
    public static class Events {
        final List<Object> seen = new CopyOnWriteArrayList<>();

        public void onEvent(Object event) {
            seen.add(event);
        }

        boolean has(Class<?> type) {
            return seen.stream().anyMatch(type::isInstance);
        }
    }

    private final Events events = new Events();
    private Application app;
    private AsyncDao dao;
    private Store store;

    @Before
    public void start() throws Exception {
        store = AppTestSupport.backend().getStore();
        app = RuntimeEnvironment.getApplication();
        dao = AsyncDao.getInstance(app);
        AppTestSupport.waitFor("the app's start", () -> ChatDb.database != null);
        EventBus.getDefault().register(events);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
        // the next test's app hands its own database to ChatDb at its start
        ChatDb.database = null;
    }

    /** The "remember me" login of LoginActivity, then the session restore AppContext runs at start. */
    private void logIn(String userName, String password) {
        AppPreferences.setSaveCredentials(app, true);
        AppPreferences.saveCredentials(app, userName, null, password);
        events.seen.clear();
        dao.initialize(app);
        AppTestSupport.waitFor("login of " + userName, () -> events.has(Event.OwnerDataLoadedEvent.class));
        assertEquals(userName, dao.session.getUserName());
    }

    private long addUser(String userName, String roles, String more) throws Exception {
        return store.addUser("{\"userName\":\"" + userName + "\",\"displayName\":\"" + userName + "\",\"roles\":\"" + roles + "\"" + more + "}",
                PasswordCipher.encrypt("pw-" + userName));
    }

    @Test
    public void savedPasswordLogsInAgainAfterARestartAndLogoutKeepsIt() throws Exception {
        long id = addUser("ann", "BASIC", "");
        store.add("poi", "{\"displayName\":\"Home\",\"userId\":" + id + ",\"latitude\":1.0,\"longitude\":2.0}");
        logIn("ann", "pw-ann");

        SharedPreferences file = app.getSharedPreferences("valtaTec", 0);
        String saved = file.getString("KEY_PASS", null);
        assertNotEquals("pw-ann", saved);
        assertEquals("pw-ann", PasswordCipher.decrypt(saved));
        assertEquals(dao.session.user.getSessionId(), file.getString("KEY_TOKEN", null));
        assertTrue(AppPreferences.loggedIn);
        // the user's own POIs are read into the session
        assertEquals("Home", dao.getPoiList().get(0).getDisplayName());

        // logout (MainActivity.logoutBackground): the session goes, the saved name and password stay
        dao.clearSession();
        assertFalse(AppPreferences.loggedIn);
        assertNull(dao.session.user);
        assertTrue(dao.getPoiList().isEmpty());
        assertNull(file.getString("KEY_TOKEN", null));

        // a new process: only what the file holds is left; AppContext.onCreate restores and logs in
        AppPreferences.userName = null;
        AppPreferences.password = null;
        AppPreferences.saveCredentials = false;
        AppPreferences.restore(app);
        assertEquals("pw-ann", AppPreferences.getDecryptedPassword());
        events.seen.clear();
        dao.initialize(app);
        AppTestSupport.waitFor("login at start", () -> events.has(Event.OwnerDataLoadedEvent.class));
        assertEquals("ann", dao.session.getUserName());
        assertTrue(AppPreferences.loggedIn);

        // without "remember me" the next start forgets the password and stays logged out
        AppPreferences.setSaveCredentials(app, false);
        dao.clearSession();
        AppPreferences.restore(app);
        assertNull(AppPreferences.getPassword());
        assertNull(file.getString("KEY_PASS", null));
    }

    @Test
    public void theRoleDecidesWhatTheSessionLoadsAndShows() throws Exception {
        long boss = addUser("acme", "BUSINESS_ADMIN", ",\"expirationDate\":" + (System.currentTimeMillis() + 86400000L * 30));
        addUser("old", "BUSINESS_ADMIN", ",\"expirationDate\":" + (System.currentTimeMillis() - 86400000L * 3));
        long viewer = addUser("acme_vic", "BUSINESS_TRACKEE_READONLY", ",\"owner\":" + boss);
        store.add("poi", "{\"displayName\":\"Desk\",\"userId\":" + viewer + ",\"latitude\":1.0,\"longitude\":2.0}");

        // a business user within its expiry date sees no ads
        logIn("acme", "pw-acme");
        assertTrue(dao.session.isBusinessUser());
        assertFalse(dao.session.isTrackeeUser());
        assertTrue(events.has(Event.HideAd.class));
        assertFalse(events.has(Event.ShowAd.class));
        dao.clearSession();

        // past the expiry date the ads come back
        logIn("old", "pw-old");
        assertTrue(events.has(Event.ShowAd.class));
        dao.clearSession();

        // a read-only employee on no route: its business owner comes with the login, its own POIs do not
        logIn("acme_vic", "pw-acme_vic");
        assertTrue(dao.session.isTrackeeUser());
        assertTrue(dao.session.isTrackeeUserReadOnly());
        assertEquals("acme", dao.session.getLoggedInUser().getUserName());
        assertTrue(dao.getPoiList().isEmpty());
        assertFalse(dao.loginInProgress);
        assertTrue(events.has(Event.RefreshDriverTabs.class));
        dao.clearSession();
    }

    @Test
    public void trackeesAreStoredAndComeBackAfterARestart() throws Exception {
        addUser("ada", "BASIC", "");
        logIn("ada", "pw-ada");
        long tim = addUser("tim", "BASIC", ",\"trackeeId\":\"tim7\"");
        store.add("poi", "{\"displayName\":\"Gym\",\"userId\":" + tim + ",\"latitude\":1.0,\"longitude\":2.0}");
        long tag = store.add("tag", "{\"tagName\":\"runners\",\"displayName\":\"Runners\",\"type\":100}");
        store.add("route", "{\"displayName\":\"Loop\",\"tagMap\":{\"" + tag + "\":\"runners\"}}");

        // found and added the way the search screens do it
        ListAdapterBean user = (ListAdapterBean) dao.openService.findTrackee("tim7");
        ListAdapterBean group = (ListAdapterBean) dao.openService.findTrackee("runners");
        dao.addTrackee(user);
        dao.addTrackee(group);
        dao.addSearchedTrackee("tim7");
        AppTestSupport.waitFor("both trackees", () -> dao.hasTrackee("tim7") && dao.hasTrackee("runners"));
        AppTestSupport.waitFor("their POIs and routes", () -> dao.poisByName.containsKey("tim") && dao.routesById.containsKey(tag));
        assertEquals("Gym", dao.poisByName.get("tim").get(0).getDisplayName());
        assertEquals("tim7", dao.trackeeIdByName.get("tim"));
        dao.addTrackee(user);
        assertEquals(2, dao.getTrackeeBeanList().size());

        // exit (MainActivity.exitBackground) and a new process, whose memory is empty
        dao.persistItems(new ArrayList<>(dao.getTrackeeBeanList()));
        dao.prefDao.getTrackeeCache().clear();
        dao.searchCache = new com.valtatec.android.util.LimitedStringCache<>(5);
        dao.loadCaches();
        AppTestSupport.waitFor("trackees read back", () -> dao.getTrackeeBeanList().size() == 2);
        assertTrue(dao.findTrackee("tim7") instanceof UserUi);
        assertTrue(dao.findTrackee("runners") instanceof TagUi);
        assertEquals(Long.valueOf(tag), dao.findTrackee("runners").getId());
        assertEquals(Collections.singletonList("tim7"), dao.searchCache.getItems());

        // removed from the map's list
        events.seen.clear();
        dao.removeTrackees(new ArrayList<>(Collections.singletonList(dao.findTrackee("tim7"))));
        AppTestSupport.waitFor("removal", () -> events.has(Event.RefreshMap.class));
        assertFalse(dao.hasTrackee("tim7"));
        assertTrue(dao.hasTrackee("runners"));
        assertNull(dao.trackeeIdByName.get("tim"));

        // another user of the device sees none of ada's lists, and what he stops stays hers
        Record search = new Record();
        search.label = "Runners";
        search.text = "runners";
        dao.addRecord(search);
        dao.clearSession();
        addUser("bo", "BASIC", "");
        logIn("bo", "pw-bo");
        AppTestSupport.waitFor("bo's own lists", () -> !dao.hasTrackee("runners") && dao.records.isEmpty() && dao.searchCache.getItems().isEmpty());
        dao.addTrackee(group);
        dao.addTrackee(user);
        AppTestSupport.waitFor("bo's trackees", () -> dao.hasTrackee("tim7") && dao.hasTrackee("runners"));
        dao.removeTrackees(new ArrayList<>(Collections.singletonList(dao.findTrackee("runners"))));
        AppTestSupport.waitFor("his stop", () -> !dao.hasTrackee("runners"));
        dao.persistItems(new ArrayList<>(dao.getTrackeeBeanList()));
        dao.clearSession();
        logIn("ada", "pw-ada");
        AppTestSupport.waitFor("ada's lists", () -> dao.hasTrackee("runners") && dao.records.size() == 1);
        assertFalse(dao.hasTrackee("tim7"));
        assertEquals("runners", dao.records.get(0).text);
        assertEquals(Collections.singletonList("tim7"), dao.searchCache.getItems());
        dao.clearSession();

        // followed while logged out: kept through bo's login and logout
        dao.addTrackee(group);
        AppTestSupport.waitFor("the logged-out follow", () -> dao.hasTrackee("runners"));
        logIn("bo", "pw-bo");
        AppTestSupport.waitFor("bo's list", () -> dao.hasTrackee("tim7") && !dao.hasTrackee("runners"));
        dao.clearSession();
        AppTestSupport.waitFor("the logged-out list", () -> dao.hasTrackee("runners") && !dao.hasTrackee("tim7"));
    }

    @Test
    public void speedSettingsDecideTheTouchLock() throws Exception {
        addUser("pat", "BASIC", ",\"speedUnit\":1,\"updateInterval\":5,\"touchSpeed\":10");
        logIn("pat", "pw-pat");
        assertEquals(5, dao.getUpdateInterval());

        // the touch lock: faster than the user's touch speed (in its unit, mph) locks, slower or an old fix does not
        android.location.Location fix = new android.location.Location("gps");
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        dao.onLocation(fix);
        assertFalse(dao.isTouchSpeedOk());
        assertEquals("22.4 mph", dao.formatSpeed(10f));
        fix.setSpeed(4f);
        dao.onLocation(fix);
        assertTrue(dao.isTouchSpeedOk());
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis() - 3 * 60000L);
        dao.onLocation(fix);
        assertTrue(dao.isTouchSpeedOk());
        dao.clearSession();
    }

    @Test
    public void messagesAreKeptPerConversationUntilDeleted() throws Exception {
        addUser("tom", "BASIC", "");
        addUser("meg", "BASIC", "");
        logIn("tom", "pw-tom");
        String reply = com.valtatec.android.messenger.MessageFactory.createTextMessage(dao, System.currentTimeMillis(), null, "hi meg").toMessage();
        dao.clearSession();
        logIn("meg", "pw-meg");

        // MessagesActivity sends to a user; the conversation and its message are stored
        events.seen.clear();
        dao.sendTextMessage(System.currentTimeMillis() - 1000, "tom", "hello tom");
        AppTestSupport.waitFor("the message sent", () -> events.has(com.valtatec.android.event.ChannelMessageEvent.class));
        // tom's answer on meg's channel, filed as MessageReceiver files it
        MtMessage incoming = MtMessage.fromString(reply);
        incoming.channel = "receive:meg";
        dao.buildConversation(incoming, incoming.user);

        assertEquals(1, ChatDb.getConversations("meg", dao).size());
        ConversationListAdapterBean bean = (ConversationListAdapterBean) ChatDb.getConversations("meg", dao).get(0);
        assertEquals("tom", bean.conversation.withUser);
        assertEquals("tom(2)", bean.getHeading());
        assertEquals(2, ChatDb.getUnreadCount("meg"));
        dao.conversationBean = bean;
        List messages = dao.loadChatMessages(app);
        assertEquals("hello tom", ((MtMessage) messages.get(0)).getMessage());
        assertEquals("hi meg", ((MtMessage) messages.get(1)).getMessage());
        assertEquals(1, dao.chatMode);

        dao.markChatAsRead();
        AppTestSupport.waitFor("read", () -> ChatDb.getUnreadCount("meg") == 0);
        dao.deleteMessageList(new ArrayList<>(messages.subList(0, 1)));
        AppTestSupport.waitFor("deleted message", () -> ChatDb.getMessages(bean.getId()).size() == 1);

        // another user's conversations are apart; a full logout deletes them all
        assertTrue(ChatDb.getConversations("DEFAULT_USER", dao).isEmpty());
        dao.fullLogout();
        assertTrue(ChatDb.getConversations("meg", dao).isEmpty());
    }

    @Test
    public void blockedUsersAreKeptPerUserInTheChatStore() throws Exception {
        addUser("bea", "BASIC", "");
        addUser("max", "BASIC", "");
        logIn("bea", "pw-bea");
        UserUi max = dao.openService.findByUserName("max");

        // ListBeanDialogListener blocks a user; exit (ExitConfirmListener) empties the session
        dao.saveTrackMeBean(max);
        AppTestSupport.waitFor("blocked", () -> ChatDb.getDbUsers("bea").containsKey("max"));
        dao.session.clear();
        logIn("bea", "pw-bea");
        AppTestSupport.waitFor("blocked list read back", () -> dao.session.getPublicBeans().containsKey("max"));
        assertTrue(ChatDb.getDbUsers("DEFAULT_USER").isEmpty());

        // DeleteConfirmListener unblocks
        dao.deleteUsers(new ArrayList<>(dao.session.getPublicBeans().values()));
        AppTestSupport.waitFor("unblocked", () -> dao.session.getPublicBeans().isEmpty());
        assertTrue(ChatDb.getDbUsers("bea").isEmpty());
        dao.clearSession();
    }
}
