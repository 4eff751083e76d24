/*
 * Shows the signed-in user's conversation list and reloads it from ChatDb whenever a GCM or
 * channel message event arrives. The adapter is built on demand by getAdapter and rebuilt on every
 * onResume, with this fragment as its item click listener. Tapping a row stores the chosen bean in
 * the shared sessionDao and then opens MessagesActivity_. The options menu offers a new
 * conversation and delete-all, which first asks for confirmation.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.adapter.ConversationSelectActionMode;
import com.valtatec.android.adapter.MultiChoiceListAdapter;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_conversation)
public class ConversationFragment extends ChatFragment implements AdapterView.OnItemClickListener {

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView emptyView;

    @ViewById(R.id.listviewMessages)
    ListView listView;

    /**
     * Null until createAdapter runs; onItemClick and onOptionsItemSelected read it directly, so
     * they assume it has already been built.
     */
    ConversationSelectActionMode adapter = null;

    public ConversationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @UiThread
    public void onEvent(GcmEvent event) {
        reloadMessages();
    }

    @UiThread
    public void onEvent(ChannelMessageEvent event) {
        reloadMessages();
    }

    /**
     * If getAdapter has to build the adapter first, the conversations are queried twice: once in
     * createAdapter and again for setItems.
     */
    private void reloadMessages() {
        getAdapter().setItems(queryMessages());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Reads the conversations for the current session's user key, passing sessionDao through to
     * ChatDb.
     */
    private List queryMessages() {
        AppDao appDao = sessionDao;
        return ChatDb.getConversations(appDao.session.getUserKey(), appDao);
    }

    private MultiChoiceListAdapter getAdapter() {
        if (adapter == null) {
            createAdapter();
        }
        return adapter;
    }

    /**
     * Replaces any earlier adapter on each call and attaches it to listView only when the view has
     * been injected; before that, only the adapter is built.
     */
    private void createAdapter(){
        adapter = new ConversationSelectActionMode(null, queryMessages(), sessionDao,sessionDao.messagingService, getActivity());
        adapter.setOnItemClickListener(this);
        adapter.setAdapterView(listView);

        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);
        }

        // nextInt(2000) gives a delay from 0 to 1999 ms before enableOptionsMenuTask runs on the
        // inherited handler.
        handler.postDelayed(enableOptionsMenuTask, random.nextInt(2000));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every bean in the adapter is a ConversationListAdapterBean.
        sessionDao.conversationBean = (ConversationListAdapterBean) adapter.getBean(position);
        // For a userType 0 bean while the session's trackee id is a tag channel, the chat target
        // is switched to that trackee. A stored conversation replaces the bean; if there is none,
        // the bean is cleared and chatTarget is set to the trackee id.
        if (sessionDao.conversationBean.userType == 0 && MessagingHelper.isTagChannel(sessionDao.session.getTrackeeId())) {
            Conversation c = ChatDb.findConversation(sessionDao.session.getUserKey(), sessionDao.session.getTrackeeId());
            if (c != null) {
                sessionDao.conversationBean = new ConversationListAdapterBean(c, sessionDao);
            } else {
                sessionDao.conversationBean = null;
                sessionDao.chatTarget = sessionDao.session.getTrackeeId();
            }
        }
        MessagesActivity_.newBuilder(this).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_bar_send_message) {
            openConversation();
        } else if (item.getItemId() == R.id.menu_action_delete_all) {
            // With items present, the confirmation dialog's ConversationDeleteAllListener does the
            // clearing; an empty list only gets a short toast.
            if (adapter.getItems().size() > 0) {
                DialogHelper.showConfirmWithCallback(getActivity(), ResourceUtil.getString(getActivity(), R.string.delete_all), ResourceUtil.getString(getActivity(), R.string.delete_all_conversations), false, new ConversationDeleteAllListener(this), false);
            } else {
                ToastLogUtil.showToast(getActivity(), R.string.no_item_selected, Toast.LENGTH_SHORT);
            }
        }

        // Returns true for every item, including ids matched by neither branch.
        return true;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Log.d("ConversationFragment", "onCreateOptionsMenu: ");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here picks up conversations changed while the fragment was away and rebinds
        // the list.
        createAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
