package com.valtatec.android.testing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.KeyDecryptor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valtatec.android.testing.AppTestSupport.waitFor;

/**
 * What a user does on a screen (type, pick a date, answer the app's dialog) and what a test reads
 * back: toasts, the app's dialogs, and the backend stand-in's answers over HTTP, as the app or
 * anyone else gets them.
 */
public final class Steps {

    private Steps() {
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Opens the field's date picker (by a click, or a touch where the field takes touches) and sets the date. */
    public static void pickDate(View field, int year, int month, int day) {
        if (!field.performClick()) {
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date picker to close", () -> !picker.isShowing());
    }

    public static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    public static void waitForDialog(String message) {
        waitFor("the dialog " + message, () -> DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing()
                && message.equals(DialogHelper.currentDialog.getMessage()));
    }

    /** Taps OK on the app's dialog that shows now. */
    public static void ok() {
        waitFor("a dialog", () -> DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing());
        DialogHelper.currentDialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** What the backend stand-in answers anyone on an open path. */
    public static JsonNode open(String path) {
        try {
            return new ObjectMapper().readTree(new URL(System.getProperty("valtatec.url") + "/open" + path));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Logs in on the backend stand-in as the app does; the session token, or null when refused. */
    public static String token(String user, String password) throws Exception {
        HttpURLConnection http = connect("POST", "/user/loginm", user);
        http.setRequestProperty("X-Auth-Password", KeyDecryptor.encrypt(password));
        return http.getResponseCode() == 200 ? new ObjectMapper().readTree(http.getInputStream()).path("sessionId").asText() : null;
    }

    /** A call on a secure path in the user's session, as the app makes it. */
    public static JsonNode secure(String method, String path, String user, String token, String json) throws Exception {
        HttpURLConnection http = connect(method, path, user);
        http.setRequestProperty("X-Auth-Token", token);
        if (json != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readTree(http.getInputStream());
    }

    /** The HTTP status of a GET on a secure path in the user's session. */
    public static int status(String path, String user, String token) throws Exception {
        HttpURLConnection http = connect("GET", path, user);
        http.setRequestProperty("X-Auth-Token", token);
        return http.getResponseCode();
    }

    private static HttpURLConnection connect(String method, String path, String user) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("valtatec.url") + "/secure" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("X-Auth-Username", user);
        return http;
    }
}
