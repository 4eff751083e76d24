/*
 * Mirrors each Ably connection state into the owner's trackerDao.messagingServerStatus as a text
 * label, then posts UpdateMessagingServerStatus so the UI can refresh. The messaging service
 * compares that label with "Connected" before subscribing, so subscriptions proceed only once this
 * handler or isOnline has recorded that state. On connecting to the server it also calls the
 * owner's refreshAll.
 */
package com.valtatec.android.messaging;

import com.valtatec.android.event.Event;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.ToastLogUtil;

import de.greenrobot.event.EventBus;

import io.ably.lib.realtime.ConnectionStateListener;

final class ConnectionStateHandler implements ConnectionStateListener {
    final AblyMessagingService owner;

    ConnectionStateHandler(AblyMessagingService ablySub) {
        owner = ablySub;
    }

    @Override
    public final void onConnectionStateChanged(ConnectionStateListener.ConnectionStateChange stateChange) {

        switch (stateChange.current) {
            case closed:
                // Closed is also written by closeClient, so the same label can arrive from either
                // path.
                owner.trackerDao.messagingServerStatus = "Closed";
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection closed ");
                break;
            case initialized:
                owner.trackerDao.messagingServerStatus = "Initialized";
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection initialized ");
                break;
            case connecting:
                owner.trackerDao.messagingServerStatus = "Connecting";
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection connecting ");
                break;
            case connected:
                owner.trackerDao.messagingServerStatus = "Connected";
                // The status is already Connected when refreshAll runs, so any subscribe calls it
                // makes pass the check in setChannelActive.
                owner.refreshAll();
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection connected ");
                break;
            case disconnected:
                // Disconnected, suspended and closing log the reason as JSON and put its message
                // in the event. The other states post the event without one.
                owner.trackerDao.messagingServerStatus = "Disconnected";
                ToastLogUtil.logError("AblyMessagingTokenImpl", JsonUtil.toJson(stateChange.reason));
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus(stateChange.reason.message));
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection disconnected ");

                break;
            case suspended:
                owner.trackerDao.messagingServerStatus = "Suspended";
                ToastLogUtil.logError("AblyMessagingTokenImpl", JsonUtil.toJson(stateChange.reason));
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus(stateChange.reason.message));
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection suspended ");

                break;
            case closing:
                owner.trackerDao.messagingServerStatus = "Closing";
                ToastLogUtil.logError("AblyMessagingTokenImpl", JsonUtil.toJson(stateChange.reason));
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus(stateChange.reason.message));
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection closing ");

                break;
            case failed:
                // Failed logs the reason but posts the event without its message, as closed does.
                owner.trackerDao.messagingServerStatus = "Failed";
                ToastLogUtil.logError("AblyMessagingTokenImpl", JsonUtil.toJson(stateChange.reason));
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Ably : Connection failed ");
                break;
        }

    }
}
