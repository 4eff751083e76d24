package com.valtatec.android.util;

import android.net.Uri;

/**
 * Makes icon urls and names safe to load: characters a url may not hold, such as spaces, are
 * percent-encoded; separators and existing escapes stay.
 */
public final class ImageUrlUtil {

    private static final String ALLOWED = ":/?&=#%@";

    /**
     * Null stays null.
     */
    public static String resolve(String url) {
        return url == null ? null : Uri.encode(url, ALLOWED);
    }

    /**
     * The icon name as it may appear in a url, e.g. "my icon.png" gives "my%20icon.png".
     */
    public static String toUrl(String iconName) {
        return resolve(iconName);
    }
}
