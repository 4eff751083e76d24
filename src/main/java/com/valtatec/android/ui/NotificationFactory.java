/*
 * Static helpers that post, build and cancel the app's notifications, play the default
 * notification sound and check whether the app is in the foreground. Posting runs
 * postNotification, then buildNotificationLegacy, then createBuilderO, then notify with a fixed id
 * and finally the sound. buildNotification instead takes the createBuilder path and returns the
 * Notification for the caller to post. All helpers share one cached NotificationManager in a
 * static field. Failures are logged through ToastLogUtil and become null results or skipped steps,
 * except in isAppInForeground.
 */
package com.valtatec.android.ui;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.valtatec.android.R;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.system.SystemUtil;

import java.util.List;

public final class NotificationFactory {
	/**
	 * Prefix of every message this class logs.
	 */
	public static String LOG_PREFIX = "NotificationSender ";

	/**
	 * Cached by getNotificationManager from the first context that asks, then shared by all
	 * methods.
	 */
	static NotificationManager notificationManager = null;

    /**
     * Posting again with the same id replaces the notification on screen, and cancelNotification
     * removes by id; for example two showNotification calls leave one notification showing the
     * second text.
     */
    static int MESSAGE_NOTIFICATION_ID = 1;
    static int ALERT_NOTIFICATION_ID = 2;
    static int GPS_NOTIFICATION_ID = 3;
    
	/**
	 * Plays the default notification ringtone once; any failure, such as getRingtone returning
	 * null, is logged and ignored.
	 */
	public static void playNotificationSound(Context context) {
	    try {
	        Uri notification = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	        Ringtone r = RingtoneManager.getRingtone(context, notification);
	        r.play();
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while sending notification", ex);
	    }
	}

	/**
	 * Posts under GPS_NOTIFICATION_ID, so repeated calls replace one notification that
	 * cancelGpsNotification removes.
	 */
	public static void showGpsRequiredNotification(Context context) {
		postNotification(context,
                ResourceUtil.getString(context, R.string.gps_required),
                ResourceUtil.getString(context, R.string.to_enable_tracking),
                GPS_NOTIFICATION_ID);
	}
    public static void cancelGpsNotification(Context context) {
        cancelNotification(context, GPS_NOTIFICATION_ID);
    }
	/**
	 * Builds through the channel "10001" builder, posts under notificationId, then plays the
	 * sound; any exception along the way is logged and skips the remaining steps.
	 */
	private static void postNotification(Context context, String title, String text, int notificationId) {
	    try {
	        NotificationManager notificationManager = getNotificationManager(context);
	        Notification notification = buildNotificationLegacy(context, title, text);
	        notificationManager.notify(notificationId, notification);
	        playNotificationSound(context);
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while sending notification", ex);
	    }
	}
	
	/**
	 * Returns null when building fails, so callers must check the result before posting it.
	 */
	public static Notification buildNotification(Context context, String title, String text) {
		return buildNotificationSafely(context, title, text);
	}
	
	private static Notification buildNotificationSafely(Context context, String title, String text) {
        Notification n = null;
	    try {
	    	NotificationCompat.Builder notificationBuilder = createBuilder(context, title, text);
	        n = notificationBuilder.build();
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while building NotificationBuilder", ex);
	    }
	    return n;
	}

	private static NotificationCompat.Builder createBuilder(Context context, String title, String text) {
		NotificationCompat.Builder notificationBuilder = null;
	    try {
	        // When isLegacyAndroid is true the channel "10001" builder from createBuilderO is
	        // used; otherwise a channel named after the title is set up.
	        if (SystemUtil.isLegacyAndroid()) {
	            notificationBuilder = createBuilderO(context, title, text);
	        } else {
	        	NotificationManager notificationManager = getNotificationManager(context);
	        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	        		// Channel id and name are both the title, so each distinct title gets its own
	        		// default-importance channel; creating an id that already exists adds no
	        		// second channel.
	        		NotificationChannel notificationChannel = new NotificationChannel(title, title, NotificationManager.IMPORTANCE_DEFAULT);
					notificationChannel.setDescription("valtaTec Notifications");
	        		notificationManager.createNotificationChannel(notificationChannel);
	        	}
	        	// This builder sets neither a content intent nor a sound, unlike the one from
	        	// createBuilderO.
	        	notificationBuilder = new NotificationCompat.Builder(context, title)
	    	        		.setSmallIcon(R.drawable.ic_valtatec)
	    	        		.setContentTitle(title)
	    	                .setContentText(text)
							.setAutoCancel(true);
	        }
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while building NotificationBuilderO", ex);

	    }

	    // Null if any step above threw.
	    return notificationBuilder;
	}
	
	public static void showNotification(Context context, String title, String text) {
		postNotification(context, title, text, MESSAGE_NOTIFICATION_ID);
	}
    private static Notification buildNotificationLegacy(Context context, String title, String text) {
        Notification n = null;
	    try {
	        NotificationCompat.Builder notificationBuilder = createBuilderO(context, title, text);
	        // Title and text are set again on the builder from createBuilderO; a null builder
	        // makes this throw, which is caught and yields a null Notification.
	        notificationBuilder.setContentTitle(title)
	                .setContentText(text);
	        n = notificationBuilder.build();
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while building NotificationBuilder", ex);
	    }
	    return n;
	}

	private static NotificationCompat.Builder createBuilderO(Context context, String title, String text) {
		NotificationCompat.Builder notificationBuilder = null;
	    try {
	    	// Fixed channel id shared by every notification built here, together with the
	    	// vibration pattern below.
	    	String channelId = "10001";
	    	// Tapping opens MainActivity_ through createPendingIntent, the notification cancels
	    	// itself on tap, and it uses the default notification sound.
	    	notificationBuilder = new NotificationCompat.Builder(context)
        	        .setSmallIcon(R.drawable.ic_valtatec)
        	        .setContentTitle(title)
					.setAutoCancel(Boolean.TRUE)
        	        .setContentText(text)
        	        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        	notificationBuilder.setContentIntent(createPendingIntent(context));
        	// Notification channels exist only from API 26; below that the channel id and
        	// vibration pattern are not applied.
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        		NotificationChannel notificationChannel = new NotificationChannel(channelId, "valtaTec", NotificationManager.IMPORTANCE_HIGH);
        		long[] pattern = new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400};
        		notificationChannel.setVibrationPattern(pattern);
        		notificationBuilder.setChannelId(channelId);
        		NotificationManager notificationManager = getNotificationManager(context);
        		notificationManager.createNotificationChannel(notificationChannel);
        	}
	    } catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX
                    + "while building NotificationBuilder", ex);
	    }
	    return notificationBuilder;
	}
	
	private static PendingIntent createPendingIntent(Context context) {
		PendingIntent resultPendingIntent = null;
		try {
    		// The int cast keeps the low 32 bits of the clock, so the code can be negative; calls
    		// made in different milliseconds get different request codes and therefore separate
    		// PendingIntents.
    		int notificationCode = (int) System.currentTimeMillis();
    		
    		Intent resultIntent = new Intent(context, MainActivity_.class);
    		// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity_ to the top and delivers
    		// the intent to it instead of stacking a new instance.
    		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    		// FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already
    		// exists.
    		resultPendingIntent = PendingIntent.getActivity(context, notificationCode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    	    
    	} catch (Exception ex) {
	        ToastLogUtil.logException(LOG_PREFIX + "while getting PendingIntent", ex);
    	}
		return resultPendingIntent;
	}
    private static NotificationManager getNotificationManager(Context context) {
        NotificationManager notificationService = null;
        try {
            // Fetched once from the first caller's context and reused afterwards, whatever context
            // later calls pass; the result is null if getSystemService throws.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationService = notificationManager;
        } catch (Exception ex) {
            ToastLogUtil.logException(LOG_PREFIX + "while getting NotificationManager", ex);
        }
        return notificationService;
    }
	
    public static void cancelNotification(Context context, int notificationId) {
        try {
            NotificationManager notificationManager = getNotificationManager(context);
            // A null manager makes this throw, and the failure is logged with the
            // NotificationManager message.
            notificationManager.cancel(notificationId);
        } catch (Exception ex) {
            ToastLogUtil.logException(LOG_PREFIX + "while getting NotificationManager", ex);
        }
    }

	public static boolean isAppInForeground(Context cntx) {
		// Starts as background and flips only on a match; the method returns the negation.
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) cntx.getSystemService(Context.ACTIVITY_SERVICE);
		// From API 21, looks through processes of foreground importance for one whose package list
		// contains this app's package name.
		if (Build.VERSION.SDK_INT > 20) {
		    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		    for (ActivityManager.RunningAppProcessInfo process : processes) {
		        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		            for (String activeProcess : process.pkgList) {
		                if (activeProcess.equals(cntx.getPackageName())) {
		                    isInBackground = false;
		                }
		            }
		        }
		    }
		} else {
		    // Below API 21, checks only the top activity of the most recent task.
		    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		    ComponentName componentInfo = taskInfo.get(0).topActivity;
		    if (componentInfo.getPackageName().equals(cntx.getPackageName())) {
		        isInBackground = false;
		    }
		}

		return !isInBackground;
	}
}
