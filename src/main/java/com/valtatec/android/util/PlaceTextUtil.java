package com.valtatec.android.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Describes a position for people: the geocoder's address lines joined by ", ", or the
 * coordinates when no address is known.
 */
public final class PlaceTextUtil {

    public static String getPlaceText(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
                if (text.length() > 0) {
                    return text.toString();
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("PlaceTextUtil", e);
        }
        return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
    }
}
