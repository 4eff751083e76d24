/*
 * Builds lists of request parameter entries, each with a name, value, integer type, flag, optional
 * extras and an encrypted marker. The add methods share one rule. Type 2 entries are added only
 * with a non-empty value and may take their name from the value itself. Entries of any other type
 * are added whatever the value. The static index and flag fields are shared by every caller, and
 * reset() restores their defaults.
 */
package com.valtatec.android.data;

import android.content.Context;

import com.valtatec.android.R;
import com.valtatec.android.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class RequestParams {

    /**
     * Under this constructor the extras stay null and encrypted stays false.
     */
    private RequestParams(String name, String value, int type, int flag) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.flag = flag;
    }

    private RequestParams(String name, String value, int type, int flag, String extra1, String extra2, String extra3,
            String extra4) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.flag = flag;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }

    private RequestParams(String name, String value, int type, int flag, boolean encrypted) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.flag = flag;
        this.encrypted = encrypted;
    }

    /**
     * These overloads set flag to -1 unless one is given. Only the first one passes an encrypted
     * value; the others use false.
     */
    public static void addParam(List<RequestParams> params, String name, String value, int type, boolean encrypted) {
        RequestParams.addParamInternal(params, name, value, type, -1, encrypted);
    }

    public static void addParam(List<RequestParams> params, String name, String value, int type) {
        RequestParams.addParamInternal(params, name, value, type, -1, false);
    }

    public static void addParam(List<RequestParams> params, String name, String value, int type, int flag) {
        RequestParams.addParamInternal(params, name, value, type, flag, false);
    }

    /**
     * Does nothing for a null list. With name "q", value "_city:Oslo" and type 2, the entry is
     * named "city" with value "Oslo". Type 2 with an empty value adds nothing, while type 1 with a
     * null value adds a null-valued entry.
     */
    private static void addParamInternal(List<RequestParams> params, String name, String value, int type, int flag, boolean encrypted) {
        if (params != null) {

            if (ValidationUtil.isNotEmptyNotNull(value) && type == 2) {
                BasicNameValuePair paramPair = parsePair(name, value);
                params.add(new RequestParams(paramPair.getName(), paramPair.getValue(), type, flag, encrypted));
            } else if (type != 2) {
                params.add(new RequestParams(name, value, type, flag, encrypted));
            }

        }
    }

    /**
     * Entries are stored with type 3 and the four extras. Nothing is added unless params is
     * non-null and value passes ValidationUtil.isNotEmptyNotNull.
     */
    public static void addExtendedParam(ArrayList<RequestParams> params, String name, String value, int type, int flag, String extra1,
            String extra2, String extra3, String extra4) {
        if (ValidationUtil.isNotEmptyNotNull(value) && params != null) {
            params.add(new RequestParams(name, value, 3, flag, extra1, extra2, extra3, extra4));
        }
    }

    // A value of the form "_name:value" (or "_name") carries its own parameter name.
    public static BasicNameValuePair parsePair(String name, String value) {
        // indexOf finds the first colon, so "_a:b:c" gives name "a" and value "b:c". "_a" gives
        // name "a" and a null value. Any other value keeps the given name.
        BasicNameValuePair basicNameValuePair = null;
        if (value != null && value.startsWith("_")) {
            int valueIndex = value.indexOf(":");
            if (-1 != valueIndex) {
                basicNameValuePair = new BasicNameValuePair(value.substring(1, valueIndex), value.substring(valueIndex + 1));
            } else {
                basicNameValuePair = new BasicNameValuePair(value.substring(1), null);
            }

        } else {
            basicNameValuePair = new BasicNameValuePair(name, value);
        }
        return basicNameValuePair;
    }

    /**
     * Works like addParamInternal, but the default name is the string resource stringId, resolved
     * through context. Only the R.string.web resource yields an encrypted entry, and only for type
     * 2.
     */
    public static void addStringParam(Context context, List<RequestParams> params, int stringId, String value, int type, int flag) {
        if (params != null) {
            if (ValidationUtil.isNotEmptyNotNull(value) && type == 2) {
                BasicNameValuePair basicNameValuePair = null;

                if (value != null && value.startsWith("_")) {
                    int valueIndex = value.indexOf(":");
                    if (-1 != valueIndex) {
                        basicNameValuePair = new BasicNameValuePair(value.substring(1, valueIndex), value.substring(valueIndex + 1));
                    } else {
                        basicNameValuePair = new BasicNameValuePair(value.substring(1), null);
                    }

                } else {
                    basicNameValuePair = new BasicNameValuePair(getString2(context, stringId), value);
                }

                if (stringId == R.string.web) {
                    params.add(new RequestParams(basicNameValuePair.getName(), basicNameValuePair.getValue(), type, flag, true));
                } else {
                    params.add(new RequestParams(basicNameValuePair.getName(), basicNameValuePair.getValue(), type, flag));
                }
            } else if (type != 2) {
                // Entries of types other than 2 always take the resource name and are not
                // encrypted, even for R.string.web.
                params.add(new RequestParams(getString2(context, stringId), value, type, flag));
            }

        }
    }

    private static String getString2(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * Restores the shared static defaults. Changed values persist across requests until this is
     * called.
     */
    public static void reset() {
        firstIndex = -1;
        secondIndex = -1;
        thirdIndex = -1;
        defaultEnabled = true;
        forceFlag = false;
    }

    public String name;
    public String value;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public boolean encrypted;
    public int flag;
    public int type;
    public static int firstIndex = -1;
    public static int secondIndex = -1;
    public static int thirdIndex = -1;

    public static boolean defaultEnabled = true;
    public static boolean forceFlag = false;
}
