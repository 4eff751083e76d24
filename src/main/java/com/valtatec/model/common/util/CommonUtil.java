package com.valtatec.model.common.util;

import java.util.Locale;

/**
 * Conversions of the text fields of '^'-joined records. Blank or unparsable text gives null (or
 * the given default for booleans), never an exception.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static Long toLong(String value) {
        try {
            return isBlank(value) ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer toInt(String value) {
        try {
            return isBlank(value) ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDouble(String value) {
        try {
            return isBlank(value) ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean toBoolean(String value) {
        return toBoolean(value, false);
    }

    /**
     * Blank text gives defaultValue; any other text is true only when it reads "true".
     */
    public static boolean toBoolean(String value, boolean defaultValue) {
        return isBlank(value) ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /**
     * One decimal place, e.g. 36.04f gives "36.0".
     */
    public static String toString(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * The endpoint URL without trailing slashes, so paths starting with "/" can be appended.
     */
    public static String getRootUrl(String url) {
        String root = url;
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        return root;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
