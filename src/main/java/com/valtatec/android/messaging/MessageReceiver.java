package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.LocationUpdateEvent;
import com.valtatec.android.messenger.MessageFactory;
import com.valtatec.android.remote.RemoteCommandProcessor;
import com.valtatec.android.ui.NotificationFactory;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.MessageUi;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope=EBean.Scope.Singleton)
public class MessageReceiver {
    @Bean(AppDao.class)
    AppDao trackerDao;

    @RootContext
    Context context;

    public void handleMessage(final String channelId, final String msg) {
        final MtMessage message = MtMessage.fromString(msg);
        if(!MessagingHelper.hasUser(message)) {
            return;
        }
        message.channel = channelId;
        SessionState session = trackerDao.session;
        if(session.removedAt.get(message.user) != null) {
            sendForbiddenMessage(message);
        } else if(MessagingHelper.isLocationMessage(message) && addLocationMessage(channelId, message)) {
            return;
        } else if(!AppDao.isSeenMessage(message)) {
            if (MessagingHelper.isTextMessage(message)) {
                addTextMessage(channelId, message);
            } else {
                handleNotification(message);
            }
        }
    }

    private void handleNotification(MtMessage message) {
        SessionState session = trackerDao.session;
        if(session.user.getOwner() != null && session.user.getOwner().equals(message.userId)) {
            if(message.type.equalsIgnoreCase("3")) {
                RemoteCommandProcessor.handle(context, trackerDao, message, trackerDao.session.getUserName());
            }
            return;
        }
        if(message.type.equals("402")) {
            trackerDao.deleteBean(message.toUser(), false);
            message.message = ResourceUtil.getString(context, R.string.user_removed_you);
            trackerDao.buildConversation(message, message.user);
            EventBus.getDefault().post(new Event.PrivateTrackerRemoved());
        } else if(message.type.equals("403")) {
            trackerDao.deleteBean(message.toUser(), false);
            trackerDao.session.selectedKeys.add(message.user);
        } else if(message.type.equals("404")) {
            trackerDao.session.selectedKeys.remove(message.user);
        } else if(message.type.equals("405")) {
            message.message = ResourceUtil.getString(context, R.string.user_stopped_trackme);
            trackerDao.buildConversation(message, message.user);
        } else if(message.type.equals("406")) {
            trackerDao.buildConversation(message, message.user);
            EventBus.getDefault().post(new ChannelMessageEvent(null, message));
        }
    }

    /**
     * Returns true when the location update was published and needs no further handling.
     */
    private boolean addLocationMessage(String channelId, MtMessage message) {
        boolean showMarker = false;
        if(ValidationUtil.isNotBlank(channelId)) {
            boolean zoomToMarker = isTagsChannelInList(channelId);
            showMarker = !zoomToMarker;
            if(zoomToMarker && AppPreferences.loggedIn) {
                SessionState session = trackerDao.session;
                if(session.user != null && session.user.trackMe != null ? session.user.trackMe.booleanValue() : false) {
                    Long aLong = trackerDao.session.idLookup.get(message.toUser().getUserName());
                    // at most once every 20 seconds per user
                    if(aLong == null || message.time - aLong > 20000L) {
                        trackerDao.storeBean(message.toUser());
                    }
                    showMarker = true;
                }
            }
        }

        if(showMarker) {
            if (!trackerDao.isKnown(message.trackeeId)) {
                trackerDao.storeUserBean(message.toUser());
            } else {
                DisplayOptionsHolder displayOptions = trackerDao.displayOptions;
                message.getImageMarkerUrl();
                trackerDao.refreshTrackees = true;
                EventBus.getDefault().post(new LocationUpdateEvent(message));
                return true;
            }
        }
        return false;
    }

    private void addTextMessage(String channelId, MtMessage message) {
        if(ValidationUtil.isNotBlank(message.getMessage())) {
            if(isMessagingDisabled() && !isChatAllowed(message) && isTextMessagingAllowed(message)) {
                if(isTagsChannelInList(channelId)) {
                    sendMessageNotAcceptedMessage(message);
                }
                return;
            }
            NotificationFactory.playNotificationSound(context);
            trackerDao.buildConversation(message, message.user);
            EventBus.getDefault().post(new ChannelMessageEvent(null, message));
        }
    }

    private void sendMessageNotAcceptedMessage(MtMessage message) {
        String user = message.user;
        MtMessage notAcceptedMessage = MessageFactory.createNotAcceptableMessage(trackerDao, System.currentTimeMillis());
        notAcceptedMessage.messageId = message.getMessageId() + "reply";
        notAcceptedMessage.message = ResourceUtil.getString(trackerDao.context, R.string.user_not_using_messaging_not_delivered);
        trackerDao.messenger.sendToUser(notAcceptedMessage, message.toUser());
        MessageUi ui = new MessageUi();
        ui.userNames = user;
        ui.setMessage(notAcceptedMessage.toMessage());
        trackerDao.secureService.sendMessage(ui);
    }

    private boolean isTagsChannelInList(String channelId) {
        return MessagingHelper.isTagChannel(channelId) && trackerDao.hasTrackee(channelId);
    }

    private boolean isMessagingDisabled() {
        SessionState session = trackerDao.session;
        return session.user != null && session.user.messaging != null ? !session.user.messaging.booleanValue() : false;
    }

    private boolean isChatAllowed(MtMessage message) {
        return trackerDao.isKnown(message.trackeeId);
    }

    private boolean isTextMessagingAllowed(MtMessage message) {
        return !trackerDao.isTrackMeBean(message.user) && !isOwnerMessage(message);
    }

    private boolean isOwnerMessage(MtMessage message) {
        String user = message.user;
        SessionState session = trackerDao.session;
        return user != null && session.user != null
                && user.equals(session.user.userName);
    }

    private void sendForbiddenMessage(MtMessage message) {
        MtMessage forbiddenMessage = MessageFactory.createForbiddenMessage(trackerDao, System.currentTimeMillis());
        trackerDao.messenger.sendToUser(forbiddenMessage, message.toUser());
    }

}
