/*
 * Multi-choice mode for the trackee list. The remove action deletes the checked trackees through
 * the dao, drops them from the list and, if the list becomes empty, posts an event that closes the
 * trackee list screen. The message action needs a login and exactly one checked trackee. For a
 * user with messaging, or a tag that is a channel, it loads any stored conversation into the dao
 * or else records a chat target, then opens the messages screen; every other case shows an error.
 * Rows get a private or common layout, and rows with an empty unique name are purged when they are
 * examined.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.ui.MessagesActivity_;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

public final class TrackeeSelectActionMode extends MultiChoiceListAdapter {
    /**
     * The savedInstanceState argument is ignored, and the superclass receives null in its place.
     */
    public TrackeeSelectActionMode(Bundle savedInstanceState, List<ListAdapterBean> itemList, AppDao dataService, MessagingService messagingService, Context context) {
        super(null, itemList, dataService, messagingService, context);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Unlike the conversation mode, this branch has no check for an empty selection before
        // calling removeTrackees.
        if (item.getItemId() == R.id.menu_edit_public_trackee_remove) {
            // remove the selected records from the adapter
            dao.removeTrackees(getCheckedBeans());
            removeChecked();

            // The check runs after removeChecked, so it sees the shortened list. For example,
            // removing both trackees of a two-item list leaves size 0 and posts the close event.
            if (items.size() == 0) {
                EventBus.getDefault().post(new Event.NoTrackeeCloseTrackeeListActivity());
            }

            return true;
        }
        if (item.getItemId() == R.id.menu_edit_public_trackee_msg) {
            // The checks run in order: login, then selection count, then bean type. Each failure
            // shows its own message, and the method still returns true.
            if (AppPreferences.loggedIn) {
                if (getCheckedBeans().size() == 1) {
                    ListAdapterBean trackee = getCheckedBeans().get(0);
                    if (trackee != null) {
                        if (trackee instanceof UserUi) {
                            // The conversation is looked up by the session's user name paired with
                            // the trackee's userName.
                            if (AppDao.isMessaging(trackee)) {
                                Conversation conversation = ChatDb.findConversation(dao.session.getUserName(), ((UserUi) trackee).userName);
                          if (conversation != null) {
                              // Only conversationBean changes here; chatTarget keeps whatever
                              // value it already had.
                              dao.conversationBean = new ConversationListAdapterBean(conversation, dao);
                          }else {
                              // The stale conversationBean is cleared so that chatTarget becomes
                              // the way the target is identified.
                              dao.conversationBean=null;
                              dao.chatTarget=((UserUi) trackee).userName;
                          }
                                // No extras are passed to the builder; the target is left in the
                                // dao fields set just above.
                                MessagesActivity_.newBuilder(context).start();

                            } else
                                DialogHelper.showErrorDialog(context, R.string.messaging_not_enabled);
                        } else if (trackee instanceof TagUi) {
                            // Check for Tag type
                            if (MessagingHelper.isTagChannel(((TagUi) trackee).tagName)) {
                                Conversation conversation = ChatDb.findConversation(dao.session.getUserName(), ((TagUi) trackee).tagName);
                                if (conversation != null) {
                                    dao.conversationBean = new ConversationListAdapterBean(conversation, dao);
                                }else {
                                    dao.conversationBean=null;
                                    dao.chatTarget=((TagUi) trackee).tagName;
                                }
                                MessagesActivity_.newBuilder(context).start();

                            } else {
                                DialogHelper.showErrorDialog(context, R.string.message_to_user_type_only);
                            }
                        } else {
                            // Any other bean type gets the same user-type-only error as a tag that
                            // is not a channel.
                            DialogHelper.showErrorDialog(context, R.string.message_to_user_type_only);
                        }
                    }
                } else {
                    // Reached when no trackee or two or more trackees are checked.
                    DialogHelper.showDialog(context, null, ResourceUtil.getString(context, R.string.message_to_one_user));
                }
            } else {
                // When logged out, only a short toast is shown.
                ToastLogUtil.showToast(context, R.string.login_to_use, Toast.LENGTH_SHORT);
            }
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId(ListAdapterBean item) {
        // Private beans use the private row layout, and all other beans use the common one.
        if (item.isPrivateBean())
            return R.layout.common_list_private_item;
        else
            return R.layout.common_list_item;
    }

    @Override
    public int getMenuResId() {
        return R.menu.trackee_list_onselect_menu;
    }

    @Override
    public boolean isSectionHeader(ListAdapterBean item) {
        // An item with an empty unique name is deleted from the stored trackees, a message is
        // posted, and the item is treated as a section header.
        if (ValidationUtil.isEmpty(item.getUniqueName())) {
            // Each call for such an item deletes it from storage and posts the message again, so
            // asking about the same item twice repeats both steps.
            dao.deleteTrackees(Collections.singletonList(item));
            EventBus.getDefault().post(new MessageEvent(" Null trackee have been deleted"));
            return true;
        } else
            return false;
    }

    @Override
    public String getImageUrl(ListAdapterBean item) {
        // The image shown for a row is the bean's profile image URL.
        return item.getImageProfileUrl();
    }
}
