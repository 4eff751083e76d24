/*
 * Chat screen that lists the current conversation's messages and sends new ones through the shared
 * appSession. A single lazily created MultiChoiceListAdapter backs the list and is handed to the
 * base class through createAdapter. Each load first marks the chat as read. The send button checks
 * login and input, then picks a channel broadcast or a direct send based on conversationBean,
 * chatMode and chatTarget. Incoming GCM and channel message events reload the list on the UI
 * thread, and the menu offers home navigation and a confirmed delete-all.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.MessageListAdapter;
import com.valtatec.android.adapter.MultiChoiceListAdapter;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_messages)
public class MessagesActivity extends AbstractListAdapterActivity implements AdapterView.OnItemSelectedListener {
    @ViewById
    ListView messageList;
    @ViewById
    EditText messageInput;
    @ViewById
    ImageView sendImage;
    /**
     * Kept in the saved instance state, so it survives the activity being recreated.
     */
    @InstanceState
    boolean isLoaded=false;
    /**
     * Stays null until getOrCreateAdapter first builds it, so the first adapter request also
     * performs the first message load.
     */
    MultiChoiceListAdapter messageAdapter = null;

    @Override
    public final MultiChoiceBaseAdapter createAdapter() {
        return getOrCreateAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and list settings are applied on every resume, so a chatTitle changed while the
        // screen was away is picked up.
        setTitleText(appSession.chatTitle);
        configureList();
    }

    private void configureList()
    {
        // Together with stacking from the bottom, this keeps the newest message at the bottom and
        // scrolls there whenever the data changes.
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageList.setStackFromBottom(true);
    }

    @Click(R.id.sendImage)
    public void sendMessagebtnClick(View v)
    {
        // Users who are not logged in get a toast and nothing else: no analytics call, no
        // validation and no send.
        if(!AppPreferences.loggedIn)
        {

            ToastLogUtil.showToast(this, R.string.login_to_use, 0);
            return;
        }
        try
        {
            String message=messageInput.getText().toString();
            // The send attempt is logged before validation, so attempts that fail validation are
            // counted too.
            AnalyticsService.logSendMessage();
            boolean isValid=ValidationUtil.validateAllInputs(this,messageInput);
            //Validate the IP
            if(isValid){
                // Blank input gets an error on the field and cancels the send.
                if(ValidationUtil.isEmpty(messageInput.getText().toString())){
                    messageInput.setError(getResources().getString(R.string.invalid_ip));
                    isValid=false;
                }
            }
            if(isValid)
            {

                // The session user may be null; when present, it records the last message typed.
                if (appSession.session.user != null)
                {
                    appSession.session.user.message = message;
                }
                // One timestamp is shared by sendTextMessage and sendMessageToUsers, so both sends
                // carry the same time.
                long currentTime = System.currentTimeMillis();
                // An open conversationBean takes precedence over chatTarget. When both are null,
                // nothing is sent and the input text is kept.
                if(appSession.conversationBean!=null)
                {
                    // With chatMode 0 the text is sent as a channel message; any other mode sends
                    // it directly to the conversation partner.
                    if(appSession.chatMode==0)
                    {
                        appSession.sendChannelMessage(message);
                        messageInput.setText(null);
                    }
                    else
                    {
                        appSession.sendTextMessage(currentTime, appSession.conversationBean.conversation.withUser, message);
                        // Tag channels get only the sendTextMessage call; sendMessageToUsers is
                        // skipped for them.
                        if(!MessagingHelper.isTagChannel(appSession.conversationBean.conversation.withUser))
                        {
                            appSession.sendMessageToUsers(currentTime, appSession.conversationBean.conversation.withUser, message);
                        }
                        messageInput.setText(null);
                    }
                }
                else if(appSession.chatTarget!=null)
                {
                    // Messages to a tag channel or to another user go to that target. Only the
                    // user's own channel (their trackee id) is broadcast.
                    if(MessagingHelper.isTagChannel(appSession.chatTarget)||!appSession.chatTarget.equals(appSession.session.getTrackeeId()))
                    {
                        appSession.sendTextMessage(currentTime, appSession.chatTarget, message);
                        if(!MessagingHelper.isTagChannel(appSession.chatTarget))
                        {
                            appSession.sendMessageToUsers(currentTime, appSession.chatTarget, message);
                        }
                        messageInput.setText(null);
                    }
                    else
                    {
                        appSession.sendChannelMessage(message);
                        messageInput.setText(null);
                    }
                }

            }
        }
        catch (Exception e)
        {
            // Any failure is logged and swallowed. If it happens before setText(null), the typed
            // text stays in the field.
            ToastLogUtil.logException("AbstractActivity", e);
        }

    }

    @Override
    @UiThread
    public void onEvent(GcmEvent event)
    {
        refreshMessages();
    }

    @Override
    @UiThread
    public void onEvent(ChannelMessageEvent event)
    {
        refreshMessages();
    }

    private void refreshMessages()
    {
        // The full list is reloaded, not appended to, and the chat is marked read again on each
        // refresh.
        getOrCreateAdapter().setItems(loadMessages());
        configureList();
    }

    @Override
    public final ListView getListView()
    {
        return messageList;
    }

    @Override
    public final int getEmptyTextResId() {
        return R.string.no_message;
    }

    @Override
    public final int getMenuResId() {
        return R.menu.messages_menu;
    }
    private List loadMessages()
    {
        // Marks the conversation read before every load.
        appSession.markChatAsRead();
        // Returns a raw List, which is passed to the adapter unchanged.
        List resulst= appSession.loadChatMessages(this);
        return resulst;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Pops the fragment back stack and then finishes, so Up leaves this screen
                // completely.
                getSupportFragmentManager().popBackStackImmediate();
                finish();
                return true;

            case R.id.menu_action_delete_all:
                // Only shows a confirmation; MessageDeleteListener carries out any deletion.
                // Returning true marks the item as handled.
                DialogHelper.showConfirmWithCallback(this, ResourceUtil.getString(this, R.string.delete_all),
                        ResourceUtil.getString(this, R.string.delete_conversation), false, new MessageDeleteListener(this),false);
                return true;
            default:
                break;

        }
        // Unhandled items return false, which lets other menu handling take them.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Redraws the rows when a selection changes; the adapter data stays the same.
        getOrCreateAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    private MultiChoiceListAdapter getOrCreateAdapter() {
        // Not synchronized. The callers shown here are onCreate-time adapter requests, UI-thread
        // event handlers and selection callbacks.
        if (messageAdapter == null) {
            messageAdapter = new MessageListAdapter(null, loadMessages(), appSession, appSession.messagingService,this);
        }
        return messageAdapter;
    }
}
