/*
 * Handles a parsed push payload. It drops invalid or already-seen messages, rewrites the message
 * channel from the group id, and then branches on messageType and the message's own type.
 * Depending on those codes a message is only shown as a notification, passed to
 * RemoteCommandProcessor, or stored as a conversation through AppDao and announced both as a
 * notification and as a GcmEvent on the default EventBus. The static methods share no state;
 * everything flows through the GcmPayload argument, which is changed in place.
 */
package com.valtatec.android.gcm;

import android.content.Context;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.remote.RemoteCommandProcessor;
import com.valtatec.android.ui.NotificationFactory;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

public final class GcmMessageProcessor {

    public static void process(Context context, AppDao messageDao, GcmPayload gcmPayload) {

        // Because isValidPayload requires mtMessage and every string read later to be non-blank,
        // the equals calls on messageType and mtMessage.type below cannot hit null.
        if (!isValidPayload(gcmPayload))
            return;

        // A message that AppDao.isSeenMessage reports as already seen returns here, before any
        // registration, lookup or notification.
        if (AppDao.isSeenMessage(gcmPayload.mtMessage))
            return;

        // The isRegistered check keeps the same context from being registered on the default bus
        // twice.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }

        // The group's known users are read once and reused here and again in the "401" branch,
        // where they decide whether the sender is new to the group.
        Map<String, ListAdapterBean> dbUsers = ChatDb.getDbUsers(gcmPayload.groupId);
        if (dbUsers.containsKey(gcmPayload.mtMessage.user)) {
            ToastLogUtil.dismissToasts();
        }

        try {
            // The channel is overwritten with the receive-prefixed group id; if that throws, the
            // old channel stays and processing continues.
            gcmPayload.mtMessage.channel = MessagingHelper.addReceivePrefix(gcmPayload.groupId);
        } catch (Exception e) {
            ToastLogUtil.logException("GcmMessageProcessor", e);
        }

        // display notification
        if (gcmPayload.messageType.equals("100")) {
            // messageType itself is passed as the notification's first argument, where
            // saveAndNotify passes the sender's display name.
            NotificationFactory.showNotification(context, gcmPayload.messageType, gcmPayload.mtMessage.message);

        } else if (gcmPayload.messageType.equals("300")) {
            // remote command
            if (gcmPayload.mtMessage.type.equalsIgnoreCase("3")) {
                RemoteCommandProcessor.handle(context, messageDao, gcmPayload.mtMessage, gcmPayload.groupId);

                // normal message
            } else if (gcmPayload.mtMessage.type.equals("2")) {
                saveAndNotify(context, gcmPayload);
            } else {
                ToastLogUtil.logError("GcmMessageProcessor", " unknown message type", gcmPayload.mtMessage.toJason());
            }
            //group messages
        } else if (gcmPayload.messageType.equals("400")) {

            // A "401" message from a sender not yet among the group's users starts a conversation
            // and posts the user_added_you notification; one from a known sender only dismisses
            // toasts.
            if (gcmPayload.mtMessage.type.equalsIgnoreCase("401")) {
                if (!dbUsers.containsKey(gcmPayload.mtMessage.user)) {
                    MtMessage mtMessage = gcmPayload.mtMessage;
                    if (context != null && mtMessage != null) {
                        // isValidPayload already required a non-blank message, so this test passes
                        // and the stored text becomes the user_added_you string before
                        // buildConversation runs.
                        if (ValidationUtil.isNotBlank(mtMessage.message))
                            mtMessage.message = ResourceUtil.getString(context, R.string.user_added_you);
                    }
                    AppDao.buildConversation(mtMessage, gcmPayload.mtMessage.user, gcmPayload.groupId);
                    NotificationFactory.showNotification(context, gcmPayload.mtMessage.getDisplayName(), ResourceUtil.getString(context, R.string.user_added_you));
                } else {
                    ToastLogUtil.dismissToasts();
                }
            } else if (gcmPayload.mtMessage.type.equals("2") && isNetworkAllowed(gcmPayload.groupId)) {
                saveAndNotify(context, gcmPayload);
            }
        }
    }

    /**
     * Order: the conversation is built first, then the notification is shown, then GcmEvent is
     * posted on the default bus.
     */
    private static void saveAndNotify(Context context, GcmPayload gcmPayload) {
        AppDao.buildConversation(gcmPayload.mtMessage, gcmPayload.mtMessage.user, gcmPayload.groupId);

        // show notification
        NotificationFactory.showNotification(context, gcmPayload.mtMessage.getDisplayName(), gcmPayload.mtMessage.message);

        // post event
        EventBus.getDefault().post(new GcmEvent(context, gcmPayload.mtMessage));
    }

    /**
     * Reads the messaging preference; if reading it throws, the exception is logged under the
     * group id and the default true is returned, so the message is still stored.
     */
    private static boolean isNetworkAllowed(final String profileGroupId) {
        boolean isNetworkAlllowed = true;
        try {
            isNetworkAlllowed = AppPreferences.isMessaging();
        } catch (Exception e) {
            ToastLogUtil.logException(profileGroupId, e);
        }
        return isNetworkAlllowed;
    }

    /**
     * mtMessage.time is converted with toString, so a null time throws, is caught and leaves the
     * payload invalid, the same result as a null payload or any blank field.
     */
    private static boolean isValidPayload(final GcmPayload gcmPayload) {
        boolean isValid = false;
        try {

            if (gcmPayload != null) {
                if (
                        gcmPayload.mtMessage != null
                                &&
                                ValidationUtil.isNotBlank(gcmPayload.messageType)
                                && ValidationUtil.isNotBlank(gcmPayload.mtMessage.type)

                                && ValidationUtil.isNotBlank(gcmPayload.mtMessage.user)
                                && ValidationUtil.isNotBlank(gcmPayload.mtMessage.time.toString())
                                && ValidationUtil.isNotBlank(gcmPayload.groupId)
                        && ValidationUtil.isNotBlank(gcmPayload.mtMessage.message)
                ) {
                    isValid = true;
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("GcmMessageProcessor", e);
        }
        return isValid;
    }
}
