/*
 * Turns location fixes and text into MtMessages and sends them over the channels of remoteCommands
 * or into the history queue. onLocation and buildAndBroadcast build a message with MessageFactory
 * and pass it to broadcast, which routes by session. Device sessions only publish through REST,
 * and only for demo devices. Otherwise app mode 1 sends to each entry of the track-me list, and
 * mode 2 sends to the status topic and to trackee or tag channels. All of it reads the shared
 * dao.session.
 */
package com.valtatec.android.messenger;

import android.location.Location;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.BackgroundMessagingService;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.history.DevicePositionPublisher;
import com.valtatec.android.history.HistoryManager;
import com.valtatec.android.rest.SimpleRestApi;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;

import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean(scope = EBean.Scope.Singleton)
public class Messenger {

    /**
     * Fields are injected by AndroidAnnotations; BackgroundMessenger sets them itself.
     */
    @Bean
    AppDao dao;

    @RestService
    SimpleRestApi restClient;

    @Bean(BackgroundMessagingService.class)
    MessagingService remoteCommands;

    @Bean
    HistoryManager locationSender;

    @Background
    public void onLocation(final Location location) {
        // Stored before sending, so the session holds the latest fix even when broadcast drops the
        // message.
        dao.session.lastLocation = location;
        final long timeNow = System.currentTimeMillis();
        broadcast(MessageFactory.createLocationMessage(dao, timeNow, null, location));
    }

    /**
     * Runs on the caller's thread and returns the same object broadcast was given, including any
     * fields broadcast changed on it, such as trackeeId.
     */
    public final MtMessage buildAndBroadcast(final long time,
                                             final String message) {
        final MtMessage text = MessageFactory.createTextMessage(dao, time, null, message);
        broadcast(text);
        return text;
    }

    @Background
    public void queueMessage(final MtMessage mtMessage) {
        // Messages are queued for history only for sessions with history and no device; otherwise
        // they are dropped. A HistoryManager is created on first use when none was injected.
        if (dao.session.hasHistory() && dao.session.hasNoDevice()) {
            if (locationSender == null) {
                locationSender = new HistoryManager();
            }
            locationSender.enqueue(mtMessage);
        }
    }

    private void broadcast(final MtMessage mtMessage) {
        // Device sessions never use the messaging channels; only demo devices publish the position
        // through the REST template, and failures are logged, not thrown.
        if (dao.session.hasDevice()) {
            if (dao.session.isDemoDevice()) {
                try {
                    DevicePositionPublisher.publish(dao, restClient.getRestTemplate(), mtMessage);
                } catch (Exception e) {
                    ToastLogUtil.logException("Messenger", e);
                }
            }
        } else {
            if (MessagingHelper.hasUser(mtMessage)) {
                if (MessagingHelper.isLocationMessage(mtMessage)) {
                    // queueMessage is virtual, so under BackgroundMessenger this schedules a
                    // separate background task and sending carries on without waiting.
                    queueMessage(mtMessage);
                    // Serialized once for the single-channel sends; the tag loops below serialize
                    // again because they change trackeeId on each pass.
                    final String message = mtMessage.toMessage();
                    if (dao.session.getAppMode() == 1) {
                        broadcastToList(mtMessage, dao.getTrackMeBeanList());
                    } else if (dao.session.getAppMode() == 2) {
                        sendToStatusTopic(mtMessage, dao.session.getStatusText());
                        if (dao.session.isBusinessUser()) {
                            // A trackee id wins; with no trackee id, the user channel is used only
                            // when there are no tags. Each tag then gets its own copy: tags A and
                            // B send to channels A and B with trackeeId set to match, and the
                            // message is left holding the last tag as trackeeId.
                            Collection<String> keys = dao.session.getUserTags();
                            if (ValidationUtil.isNotBlank(mtMessage.trackeeId)) {
                                remoteCommands.joinChannel(mtMessage.trackeeId, message);
                            } else if (keys.isEmpty()) {
                                remoteCommands.joinChannel(mtMessage.user, message);
                            }
                            for (final String trackerId : keys) {
                                mtMessage.trackeeId = trackerId;
                                remoteCommands.joinChannel(trackerId, mtMessage.toMessage());
                            }
                        } else {
                            if (ValidationUtil.isNotBlank(mtMessage.trackeeId)) {
                                remoteCommands.joinChannel(mtMessage.trackeeId, message);
                            } else {
                                remoteCommands.joinChannel(mtMessage.user, message);
                            }
                        }
                    } else {
                        ToastLogUtil.logError("Messenger", "trying to send locaiton message although tacking is disabled");
                    }
                } else if (MessagingHelper.isTextMessage(mtMessage)) {
                    // Coordinates are cleared so a text message carries no position, whatever the
                    // caller set.
                    if (mtMessage != null) {
                        mtMessage.latitude = null;
                        mtMessage.longitude = null;
                        mtMessage.altitude = null;
                        mtMessage.speed = null;
                    }
                    final String message = mtMessage.toMessage();
                    if (dao.session.getAppMode() == 1) {
                        broadcastToList(mtMessage, dao.getTrackMeBeanList());
                    } else if (dao.session.getAppMode() == 2) {
                        sendToStatusTopic(mtMessage, dao.session.getStatusText());
                        if (dao.session.isBusinessUser()) {
                            final Collection<String> mtrack_ids = dao.session.getUserTags();
                            for (final String trackerId : mtrack_ids) {
                                mtMessage.trackeeId = trackerId;
                                remoteCommands.joinChannel(trackerId, mtMessage.toMessage());
                            }
                        } else {
                            remoteCommands.joinChannel(mtMessage.trackeeId, message);
                        }
                    } else {
                        remoteCommands.joinChannel(mtMessage.trackeeId, message);
                        ToastLogUtil.logError("Messenger", "trying to send locaiton message although tacking is enabled");
                    }
                }
            } else{
                ToastLogUtil.logError("Messenger", " Passed message to broadcast is not valid ");
            }
        }
    }


    public final void sendToStatusTopic(final MtMessage message, final String status) {
        // Sends to the channel derived from the status text and skips it when that text is empty
        // or null; afterwards the message's status is set back to the value read on entry.
        final String prevStatus = message.status;
        if (ValidationUtil.isNotEmptyNotNull(status)) {
            remoteCommands.joinChannel(MessagingHelper.addReceivePrefix(status), message.toMessage());
        }
        message.setStatus(prevStatus);
    }

    private void broadcastToList(final MtMessage mtm, final List<ListAdapterBean> list) {
        // A null list or message sends nothing; each entry goes through sendToUser, which catches
        // its own errors, so one bad entry does not stop the rest.
        if (list != null && mtm != null) {
            for (ListAdapterBean trackerUi : list) {
                sendToUser(mtm, trackerUi);
            }
        }
    }

    public final void sendToUser(final MtMessage mtMessage, final ListAdapterBean listAdapterBean) {
        try {
            if (listAdapterBean != null && mtMessage != null) {
                // The status is replaced by the recipient's own status for this send and restored
                // at the end, so the next recipient in a loop starts from the original. trackeeId
                // is set to the sender's user name before serializing. Entries that are not
                // UserUi, or that have an empty user name, are skipped.
                final String prevStatus = mtMessage.status;
                if (listAdapterBean != null && listAdapterBean instanceof UserUi) {
                    final UserUi trackerUi = (UserUi) listAdapterBean;
                    if (ValidationUtil.isNotEmptyNotNull(trackerUi.getUserName())) {
                        if (ValidationUtil.isNotEmptyNotNull(trackerUi.status)) {
                            mtMessage.setStatus(trackerUi.status);
                        } else {
                            mtMessage.setStatus(prevStatus);
                        }
                        mtMessage.trackeeId = mtMessage.user;
                        remoteCommands.joinChannel(MessagingHelper.addReceivePrefix(trackerUi.getUserName()), mtMessage.toMessage());
                    }
                } else {
                    ToastLogUtil.logError("Messenger", "trackerUi is not of type UserUi, so could not send message");
                }
                mtMessage.setStatus(prevStatus);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Messenger", e);
        }
    }
}
