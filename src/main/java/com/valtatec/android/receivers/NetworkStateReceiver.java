/*
 * Listens for connectivity broadcasts and reports only changes in internet reachability.
 * isNetworkAvailable counts the device as online when any Wi-Fi or mobile network reports itself
 * connected. onReceive compares that result with the static flag AppDao.internetAvailable. Only
 * when the two differ does it post an InternetConnectionEvent on the default EventBus and update
 * the flag, so repeated broadcasts with the same state post nothing.
 */
package com.valtatec.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.util.ToastLogUtil;

import de.greenrobot.event.EventBus;

/**
 * Broadcast receiver to check internet connectivity.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or context cancels pending toasts and skips the check, so the shared flag
        // keeps its last value.
        if (intent == null || context == null) {
            ToastLogUtil.cancelToasts();
            return;
        }
        if (isNetworkAvailable(context)) {

            // Events are edge-triggered: an event is posted only on a transition, and the flag is
            // then set so the next identical broadcast is ignored.
            if (!AppDao.internetAvailable) {
                EventBus.getDefault().post(new InternetConnectionEvent(true));
                AppDao.internetAvailable = true;
            }
        } else {
            if (AppDao.internetAvailable) {
                EventBus.getDefault().post(new InternetConnectionEvent(false));
                AppDao.internetAvailable = false;

            }
        }
    }

    /**
     * Method to get the status of the network
     *
     * @param context - Context
     * @return - boolean true if network is on otherwise false
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conManager = null;
        try {
            // If obtaining the service throws, conManager stays null and the method reports no
            // network.
            conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            ToastLogUtil.logException("NetworkStateReceiver", e);
        }
        boolean mob = false, wifi = false;
        if (conManager != null) {
            NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
            for (NetworkInfo ni : networkInfo) {
                // Type names are compared ignoring case, and only WIFI and MOBILE entries count,
                // so a connected network of any other type does not make this true.
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        wifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        mob = true;
            }
        }
        // Equivalent to mob || wifi: true when at least one of the two is connected.
        return !(!mob && !wifi);

    }

}
