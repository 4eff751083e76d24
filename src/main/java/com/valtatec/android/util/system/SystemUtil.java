/*
 * Static helpers for device and app state: a cached device description, an API-level check,
 * battery level with charging state, scheduling a relaunch of the main activity, and a check for
 * one running service by class name. getDeviceInfo depends on appContext being assigned before its
 * first useful call. restartApp and isLocationServiceRunning get their system services through the
 * application singleton rather than through an argument.
 */
package com.valtatec.android.util.system;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import com.valtatec.android.ui.AppContext_;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.util.ToastLogUtil;

public final class SystemUtil {

    /**
     * getDeviceInfo needs this to be set before it can build anything; no other method here reads
     * it.
     */
    public static Context appContext;

    private static String deviceInfo = null;

    public static String getDeviceInfo() {
        // While appContext is null this returns null and tries again on the next call; once built,
        // the string is reused for the rest of the process.
        if (deviceInfo == null && appContext != null) {
            deviceInfo = buildDeviceInfo(appContext);
        }
        return deviceInfo;
    }

    private static String buildDeviceInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The prefix check is case-sensitive. Example: maker "acme" with model "acme X1" gives
            // "Acme X1", and model "X1" gives "Acme X1" built from both parts. Either way the text
            // then ends " | " followed by the release and a space.
            if (model.startsWith(manufacturer)) {
                builder.append(capitalize(model));
            } else {
                builder.append(capitalize(manufacturer))
                        .append(" ")
                        .append(model);
            }
            builder.append(" ")
                    .append("|")
                    .append(" ")
                    .append(Build.VERSION.RELEASE)
                    .append(" ")
                    .append("")
            ;
        } catch (Exception ex) {
            // After an exception the method returns whatever was appended so far, which can be an
            // empty string.
            ToastLogUtil.logException("SystemUtil", ex);
        }
        return builder.toString();
    }

    public static boolean isLegacyAndroid() {
        // True for API level 25 and lower.
        if (Build.VERSION.SDK_INT <= 25) {
            return true;
        }
        return false;
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character changes; the rest keeps its case.
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getBatteryStatus(Context context) {
        String result = null;
        try {
            if (context == null) {
                return "";
            }
            // With a null receiver nothing is registered; the call only returns the last sticky
            // battery broadcast.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // Example: level 45 and scale 100 give 0.45, shown as "45% [ charging ] " when the
            // status is charging or full and as "45% [ not charging ] " otherwise. The int cast
            // truncates, so 0.999 shows as 99%.
            float batteryPct = level / (float) scale;
            String status = null;
            switch (batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    status = "charging";
                    break;
                default:
                    status = "not charging";
            }
            result = Integer.valueOf((int) (batteryPct * 100)).toString() + "%" + " [ " + status + " ] ";
        } catch (Exception e) {
            android.util.Log.e("SystemUtil", e.getMessage(), e);
            // Any exception inside the block yields "Error"; a null context has already returned
            // the empty string before this point.
            result = "Error";
        }
        return result;
    }

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, MainActivity_.class);
        intent.putExtra("crash", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext_.getInstance().getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) AppContext_.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);
        // The alarm fires on wall-clock time 100 ms from now. This method only schedules the
        // launch and does not end the current process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    }

    public static boolean isLocationServiceRunning() {
        ActivityManager manager = (ActivityManager) AppContext_.getInstance().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The exact class name string is compared, so a renamed service would no longer match.
            if ("com.valtatec.android.ui.UpdateLocationOsService_".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
