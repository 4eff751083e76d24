/*
 * Turns '^'-separated "last seen" entries into location update events and formats minute counts as
 * short elapsed-time labels. In each entry, the third field is an interval in minutes and the
 * fourth a timestamp in milliseconds. The rest of the entry is parsed as a message. An entry
 * inside its window, whose user has no marker in the DAO yet, is posted on the default EventBus
 * flagged as last seen.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.LocationUpdateEvent;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class LastSeenHelper {

    /**
     * LastSeenHelperSingleton builds its instance with a plain constructor and assigns this field
     * itself.
     */
    @Bean(AppDao.class)
    AppDao markerDao;

    public final void updateLastSeen(final String[] lastSeenMessages) {
        // A null or empty array does nothing.
        if (lastSeenMessages != null && lastSeenMessages.length > 0) {
            for (int i = 0; i < lastSeenMessages.length; i++) {
                // TextUtils.split takes a regular expression, hence the escaped caret. An entry
                // with fewer than four fields, or a non-numeric third or fourth field, throws here
                // uncaught and stops the remaining entries.
                String[] messageSettings = TextUtils.split(lastSeenMessages[i], "\\^");
                int lastSeenInterval = Integer.parseInt(messageSettings[2]);
                // Intervals of 0 and -1 skip the entry entirely.
                if (lastSeenInterval != 0 && lastSeenInterval != -1) {
                    String minuteNowDiff = String.valueOf(System.currentTimeMillis() + "," + "     "
                            + Long.parseLong(messageSettings[3]));
                    ToastLogUtil.cancelToasts();
                    // Both values truncate toward zero from separate clock reads; for example,
                    // 150,000 ms elapsed gives 150 seconds and 2 minutes.
                    long lastSeenSec =// difference in seconds
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(messageSettings[3]));

                    long lastSeenMinutes =// difference in minutes
                    TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - Long.parseLong(messageSettings[3]));

                    minuteNowDiff = lastSeenMinutes + ",  " + lastSeenInterval + ", lastSeenSec " + lastSeenSec;
                    ToastLogUtil.cancelToasts();
                    // The entry must be at least 60 seconds old. With interval 5, an entry 150 s
                    // old gives 2 minutes and passes, while one 400 s old gives 6 minutes and is
                    // skipped. Interval 1 takes the first branch, which has no upper bound, so an
                    // entry hours old still passes.
                    if ((lastSeenInterval == 1 && lastSeenSec >= 60)
                            || (lastSeenSec >= 60 && (lastSeenMinutes > 0 && lastSeenMinutes <= lastSeenInterval))) {
                        // the message itself starts after the fourth delimiter
                        int groups = StringUtil.indexOfNth(lastSeenMessages[i], "^", 4);
                        int indexMarker = groups + 1;
                        if (indexMarker != -1) {
                            String messageStr = lastSeenMessages[i].substring(indexMarker);
                            MtMessage message = MtMessage.fromString(messageStr);
                            // Only users without an entry in markersByName get an event; users
                            // already on the map are skipped.
                            if (markerDao.markersByName.get(message.getUser()) == null) {
                                message.lastSeenFlag = true;
                                message.lastSeen = (int) lastSeenMinutes;

                                message.getImageMarkerUrl();

                                // Subscribers to LocationUpdateEvent on the default bus receive
                                // the flagged message.
                                EventBus.getDefault().post(new LocationUpdateEvent(message));

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a unit by range and appends the resource text directly after the number. For example,
     * 45 gives 45 plus mins, 90 gives 1 plus hour, 1500 gives 1 plus day, and 20160 gives 2 plus
     * weeks. Zero or negative input returns an empty string.
     */
    public static String formatLastSeen(final Context context, final int minutesAgo) {
        String hoursAgoStr = "";
        try {
            if (minutesAgo > 0 && minutesAgo < 60) {
                hoursAgoStr = minutesAgo
                        + (minutesAgo > 1 ? getStringResource(context, R.string.mins)
                                : getStringResource(context, R.string.min));
            } else if (minutesAgo >= 60 && minutesAgo < 1440) { // 1440-> 24 hour
                // Truncates, so 119 minutes gives 1 hour.
                long hoursAgo = TimeUnit.MINUTES.toHours(minutesAgo);
                hoursAgoStr = hoursAgo
                        + (hoursAgo > 1 ? getStringResource(context, R.string.hours)
                                : getStringResource(context, R.string.hour));
            } else if (minutesAgo >= 1440) { // 1440-> 24 hour
                long daysAgo = TimeUnit.MINUTES.toDays(minutesAgo);
                if (daysAgo < 7) {
                    hoursAgoStr = daysAgo
                            + (daysAgo > 1 ? getStringResource(context, R.string.days)
                                    : getStringResource(context, R.string.day));
                } else {
                    // Integer division, so 13 days gives 1 week.
                    long weeksAgo = daysAgo / 7;
                    hoursAgoStr = weeksAgo
                            + (weeksAgo > 1 ? getStringResource(context, R.string.weeks)
                                    : getStringResource(context, R.string.week));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing resource, is logged and yields an empty string.
            ToastLogUtil.logError("LastSeen", e.getMessage());
            hoursAgoStr = "";
        }
        return hoursAgoStr;
    }

    private static String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
