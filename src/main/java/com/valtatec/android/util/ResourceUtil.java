/*
 * Looks up string and color resources for a Context or Fragment and resolves string resources by
 * name.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.support.v4.app.Fragment;

public final class ResourceUtil {

    public static String getString(Context context, int id) {
        if (context == null || context.getResources() == null) {
            // A null context or null resources yields an empty string instead of a lookup.
            return "";
        }
        return context.getResources().getString(id);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static String getString(Fragment fragment, int id) {
        return fragment.getActivity().getResources().getString(id);
    }

    public static String getStringByName(Context context, String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        // An id of 0 means no string resource has that name, so the name itself is returned.
        // Example: "foo" with no matching string resource returns "foo".
        if (resId == 0) {
            return aString;
        } else {
            return context.getString(resId);
        }
    }
}
