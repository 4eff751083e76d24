package com.valtatec.android.util;

public final class BaseEncoder {

    /**
     * Radix of lowercase hexadecimal digits.
     */
    public static final int HEX = 16;

    /**
     * Writes a non-negative value in the given radix, e.g. 255 in HEX gives "ff".
     */
    public static String encode(long value, int radix) {
        return Long.toString(value, radix);
    }
}
