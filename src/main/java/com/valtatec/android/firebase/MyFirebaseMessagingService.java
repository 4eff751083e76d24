/*
 * Receives Firebase Cloud Messaging pushes and handles them in two independent branches. A
 * notification payload's body is shown as a local notification through NotificationFactory, but
 * only while the app is not in the foreground. A non-empty data payload is turned into JSON, read
 * back as a GcmPayload and handed to GcmMessageProcessor.process together with messageDao, which
 * MyFirebaseMessagingService_ assigns in onCreate. A push carrying both payloads goes through both
 * branches.
 */
package com.valtatec.android.firebase;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.gcm.GcmMessageProcessor;
import com.valtatec.android.gcm.GcmPayload;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.ui.NotificationFactory;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.JsonUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

@EService
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * The DAO passed on to GcmMessageProcessor; MyFirebaseMessagingService_ sets it to the
     * AsyncDao instance before super.onCreate runs.
     */
    @Bean(AppDao.class)
    protected AppDao messageDao;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ToastLogUtil.cancelToasts("From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            ToastLogUtil.cancelToasts("Notification Body: " + remoteMessage.getNotification().getBody());
            String message = remoteMessage.getNotification().getBody();
            // While the app is in the foreground no notification is posted for this payload; the
            // data branch below still runs either way.
            if (!NotificationFactory.isAppInForeground(getApplicationContext())) {
                Intent pushNotification = new Intent(getApplicationContext(), MainActivity_.class);
                pushNotification.putExtra("message", message);
                Context applicationContext = getApplicationContext();
                pushNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The literal "100" goes where GcmMessageProcessor passes gcmPayload.messageType
                // in its own "100" case.
                NotificationFactory.showNotification(applicationContext, "100", message);
            }
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            ToastLogUtil.logError(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // The data map is written as JSON and then read as a GcmPayload, so a map key
                // fills a field only when it matches a GcmPayload field name such as groupId or
                // messageType.
                String payload = JsonUtil.toJsonWithMapper(remoteMessage.getData());
                GcmPayload gcmPayload = (GcmPayload) JsonUtil.readObject(payload, GcmPayload.class);
                GcmMessageProcessor.process(getApplicationContext(), messageDao, gcmPayload);
            } catch (Exception e) {
                ToastLogUtil.logError(TAG, "Exception: " + e.getMessage());
            }

        }
    }

}
