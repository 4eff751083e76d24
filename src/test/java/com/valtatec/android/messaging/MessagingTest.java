package com.valtatec.android.messaging;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.valtatec.android.R;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.firebase.MyFirebaseMessagingService_;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.OtherDevice;
import com.valtatec.android.testing.Services;
import com.valtatec.android.ui.MainActivity;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.ui.MessagesActivity_;
import com.valtatec.android.ui.UpdateLocationOsService_;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.message.MtMessage;

import java.util.List;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J16 chat and J19 remote commands, on a trackee's phone: a message from another user's app shows
 * on the Messages tab and is answered from there; a push adds a conversation; the trackee's owner
 * switches tracking off from afar, while the same command from anyone else is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messagesAndCommandsReachTheTrackee() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Store store = AppTestSupport.backend().getStore();
        long gus = store.addUser("{\"userName\":\"gus\",\"trackeeId\":\"gust\",\"displayName\":\"Gus\"}", KeyDecryptor.encrypt("secret3"));
        store.addUser("{\"userName\":\"hal\",\"trackeeId\":\"halt\",\"displayName\":\"Hal\",\"appMode\":2,\"owner\":" + gus + "}",
                KeyDecryptor.encrypt("secret1"));
        long ida = store.addUser("{\"userName\":\"ida\",\"displayName\":\"Ida\"}", KeyDecryptor.encrypt("secret2"));
        List<String> idasInbox = OtherDevice.listen("receive:ida");
        List<String> console = OtherDevice.listen("public:gust");
        List<String> followers = OtherDevice.listen("public:halt");
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "hal", "secret1");
        MainActivity_ activity = main.get();
        AppDao dao = AsyncDao.getInstance(app);
        ServiceController<UpdateLocationOsService_> service = Services.startLocationService();

        // J16: ida's app writes to hal; the Messages tab shows the unread conversation.
        OtherDevice.publish("receive:hal", text("ida", 0L, "Hi Hal"));
        waitFor("the conversation", () -> ChatDb.findConversation("hal", "ida") != null);
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        TextView badge = (TextView) tabs.getTabWidget().getChildAt(MainActivity.TAB_MESSAGES).findViewById(R.id.new_notifications_3);
        waitFor("the unread badge", () -> "1".equals(badge.getText().toString()));
        tabs.setCurrentTab(MainActivity.TAB_MESSAGES);
        ListView conversations = activity.findViewById(R.id.listviewMessages);
        waitFor("the conversation row", () -> conversations.getAdapter() != null && conversations.getAdapter().getCount() == 1);

        // Her answer from the conversation goes to ida's app and, through the server, to ida.
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, conversations.getAdapter().getItemId(0));
        main.pause();
        ActivityController<MessagesActivity_> chat = AppTestSupport.follow(activity, MessagesActivity_.class);
        ((EditText) chat.get().findViewById(R.id.etMessage)).setText("Hello Ida");
        chat.get().findViewById(R.id.btnSend).performClick();
        waitFor("ida's app to hear her", () -> idasInbox.size() == 1);
        MtMessage answer = MtMessage.fromString(idasInbox.get(0));
        assertEquals("hal", answer.user);
        assertEquals("Hello Ida", answer.message);
        waitFor("the server to hold it for ida", () -> store.inbox(ida).size() == 1);
        chat.get().finish();
        AppTestSupport.back(chat, main);

        // Her broadcast, from the tab's menu, reaches everyone following her trackee id.
        broadcast(main, "On my way");
        waitFor("her followers to hear her", () -> followers.size() == 1);
        assertEquals("On my way", MtMessage.fromString(followers.get(0)).message);

        // A push with a chat message adds its conversation and a notification.
        Intent push = new Intent(app, MyFirebaseMessagingService_.class)
                .putExtra("messageType", "300").putExtra("groupId", "hal").putExtra("mtMessage", text("jon", 0L, "Push hello").toMessage());
        Robolectric.buildService(MyFirebaseMessagingService_.class, push).create().startCommand(0, 1);
        waitFor("the pushed conversation", () -> ChatDb.findConversation("hal", "jon") != null);
        // tapping the notification opens the screen that holds the Messages tab
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream().anyMatch(n -> n.contentIntent != null
                && MainActivity_.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName())));

        // J19: a command from anyone but her owner does nothing.
        OtherDevice.publish("receive:hal", command("ida", ida, "tracking_off"));
        // Her owner's command switches tracking off and is answered on the console's channel.
        OtherDevice.publish("receive:hal", command("gus", gus, "tracking_off"));
        waitFor("the owner's answer", () -> console.size() == 1);
        assertEquals(" Tracking is disabled now", console.get(0));
        assertEquals(0, dao.session.getAppMode());
        Conversation withIda = ChatDb.findConversation("hal", "ida");
        assertTrue(withIda.lastMessage, !withIda.lastMessage.contains("tracking"));
        service.destroy();
    }

    /** Sends a message from the Messages tab's menu (send message) and goes back to the main screen. */
    public static void broadcast(ActivityController<MainActivity_> main, String text) {
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(MainActivity.TAB_MESSAGES);
        ((Toolbar) main.get().findViewById(R.id.tbConversation)).getMenu().performIdentifierAction(R.id.action_bar_send_message, 0);
        main.pause();
        ActivityController<MessagesActivity_> broadcast = AppTestSupport.follow(main.get(), MessagesActivity_.class);
        ((EditText) broadcast.get().findViewById(R.id.etMessage)).setText(text);
        broadcast.get().findViewById(R.id.btnSend).performClick();
        broadcast.get().finish();
        AppTestSupport.back(broadcast, main);
    }

    /** A text message as the other user's app sends it. */
    private static MtMessage text(String user, long userId, String text) {
        MtMessage message = new MtMessage();
        message.setType("2");
        message.user = user;
        message.trackeeId = user;
        message.userId = userId;
        message.setName(user);
        message.setMessage(text);
        message.time = System.currentTimeMillis();
        return message;
    }

    /** A remote command as the owner's console sends it, answered on the console's channel. */
    private static MtMessage command(String user, long userId, String command) {
        MtMessage message = text(user, userId, command);
        message.setType("3");
        message.trackeeId = user + "t";
        return message;
    }
}
