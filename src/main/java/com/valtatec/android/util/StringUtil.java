package com.valtatec.android.util;

public final class StringUtil {

    /**
     * Index of the n-th (1-based) occurrence of part in text, or -1 when there are fewer. For
     * example, "a^b^c" with "^" and 2 gives 3.
     */
    public static int indexOfNth(String text, String part, int n) {
        int index = -1;
        for (int i = 0; i < n; i++) {
            index = text.indexOf(part, index + 1);
            if (index == -1) {
                break;
            }
        }
        return index;
    }
}
