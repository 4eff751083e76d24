/*
 * Serializable holder for a time in milliseconds, a text, a label and a count.
 */
package com.valtatec.android.data;

import java.io.Serializable;

public final class Record implements Serializable {

    public long timeMillis;
    public String text;
    public String label;
    public int count;

}
