/*
 * Converts between JSON text and objects. Reading uses the REST converter's object mapper, and
 * writing uses either that mapper or a shared Gson. Every failure is logged and replaced by a
 * fallback value instead of being thrown.
 */
package com.valtatec.android.util;

import com.google.gson.Gson;
import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;

public final class JsonUtil {
    private static String jsonTag = "JsonUtil";
    public static Gson gson = new Gson();

    public static Object readObject(String json, Class objectClass) {
        // The input string is the default result. So null, text with neither a colon nor a quote,
        // and text that fails to parse all come back unchanged as a String, not as objectClass;
        // for example, "42" returns "42".
        Object result = json;
        if (json != null) {
            if (json.contains(":") || json.contains("\"")) {
                try {
                    // A fresh converter is made on each call just to reach its object mapper.
                    JsonHttpMessageConverter converter = new JsonHttpMessageConverter();
                    result = converter.getObjectMapper().readValue(json, objectClass);
                } catch (Exception e) {
                    ToastLogUtil.logException(jsonTag, e);
                }
            }
        }
        return result;
    }

    public static String toJsonWithMapper(Object object) {
        String jsonString;
        try {
            JsonHttpMessageConverter converter = new JsonHttpMessageConverter();
            jsonString = converter.getObjectMapper().writeValueAsString(object);
        } catch (Exception e) {
            ToastLogUtil.logException(jsonTag, e);
            jsonString = null;
            if (object != null) {
                jsonString = object.toString();
            }
        }
        return jsonString;
    }

    public static String toJson(Object object) {
        String jsonString;
        try {
            // Uses the single static Gson shared by all callers.
            jsonString = gson.toJson(object);
        } catch (Exception e) {
            ToastLogUtil.logException(jsonTag, e);
            jsonString = null;
            if (object != null) {
                jsonString = object.toString();
            }
        }
        return jsonString;
    }

}
