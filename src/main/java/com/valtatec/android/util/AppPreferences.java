/*
 * Holds the app's login, session, journey, vehicle, occupied and total counts and POI strings as
 * static state that the whole process shares. restore must run before anything else. It stores the
 * Context through which every read and write reaches the file. It then either reloads the saved
 * user name, token and password or wipes them, depending on the saved-credentials flag. Passwords
 * go through PasswordCipher before they are kept. logout and clearSession decide how much of a
 * session survives. getFireBaseToken asks Firebase for a new token when none is stored.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Process-wide settings cache backed by the private SharedPreferences file "valtaTec". Setters
 * update both the static field and the file, and commit synchronously. Getters that load lazily
 * read the file only while their field is still null.
 */
public final class AppPreferences {

    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_PASS = "KEY_PASS";
    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";
    private static final String KEY_FIRE_BASE_TOKEN = "KEY_FIRE_BASE_TOKEN";
    private static final String DRIVER_NAME = "DRIVER_NAME";
    private static final String JOURNEY = "JOURNEY";
    private static final String KEY_SHOW_ME = "KEY_SHOW_ME";
    private static final String KEY_TOTAL = "KEY_TOTAL";
    private static final String KEY_OCCUPIED = "KEY_OCCUPIED";
    private static final String KEY_STATUS = "KEY_STATUS";
    private static final String KEY_SAVE_CREDENTIALS = "KEY_SAVE_CREDENTIALS";
    private static final String VEHICLE = "VEHICLE";
    private static final String KEY_MESSAGING = "KEY_MESSAGING";
    private static final String KEY_KEY_TRACKME = "KEY_KEY_TRACKME";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_BUSINESS_LOGIN = "KEY_BUSINESS_LOGIN";
    private static final String KEY_BUSINESS_NAME = "KEY_BUSINESS_NAME";
    private static String cachedValue = null;
    /**
     * Null until getJourneyId or setJourneyId runs; getJourneyId then caches the stored value,
     * which is 0 when none was saved.
     */
    public static Long journeyId;
    public static String userName = null;
    public static String businessName = null;
    public static String fireBaseToken = null;
    public static String clientId = null;
    public static String token = null;
    public static String password = null;
    /**
     * Kept only in memory: setLoggedIn never writes it to the file, so each new process starts
     * with false.
     */
    public static Boolean loggedIn = false;
    /**
     * In-memory flag set by setShowMe and cleared by clearSession; isShowMe does not read it and
     * goes to the file instead.
     */
    public static Boolean showMe = true;
    public static Boolean saveCredentials = false;
    public static Boolean businessLogin = false;
    /**
     * Set by restore and used by getPrefs for every file access, including in methods that take
     * their own Context parameter.
     */
    public static Context context = null;
    /**
     * Null means not loaded yet; getOccupied and getTotal fill these from the file and default to
     * 0.
     */
    public static Integer occupied = null;
    public static Integer total = null;
    public static String status = null;
    /**
     * Holds the literal text "VEHICLE" until setVehicle stores a value.
     */
    public static String vehicle = "VEHICLE";
    public static String extraValue = null;
    private static final String KEY_NEXT_POI = "KEY_NEXT_POI";
    private static final String KEY_PREV_REMAINING_POIS = "KEY_PREV_REMAINING_POIS";
    public static String nextPoi = null;
    public static String prevRemainingPois = null;

    /**
     * Opens the "valtaTec" file through the static context, so any accessor that reaches here
     * before restore has set it throws a NullPointerException.
     */
    private static SharedPreferences getPrefs() {
        return context.getSharedPreferences("valtaTec", Context.MODE_PRIVATE);
    }

    /**
     * The Context argument is not used; the editor always comes from getPrefs and therefore from
     * the static context.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs().edit();
    }

    /**
     * Generic write for keys without a dedicated setter; only the file changes, and no static
     * field is touched.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Reads straight from the file and bypasses every static field; the Context argument is
     * ignored, as in getEditor.
     */
    public static boolean getBoolean2(Context c, String key, boolean defValue) {
        SharedPreferences shPrefs = getPrefs();
        return shPrefs.getBoolean(key, defValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString3(Context c, String key) {
        SharedPreferences shPrefs = getPrefs();
        return shPrefs.getString(key, null);
    }

    /**
     * restore and logout read this flag to decide whether user name and password outlive the
     * session.
     */
    public static void setSaveCredentials(Context context, Boolean saveCredentials) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(KEY_SAVE_CREDENTIALS, saveCredentials);
        AppPreferences.saveCredentials = saveCredentials;
        editor.commit();
    }

    public static void setBusinessLogin(Context context, Boolean businessLogin) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(KEY_BUSINESS_LOGIN, businessLogin);
        AppPreferences.businessLogin = businessLogin;
        editor.commit();
    }

    /**
     * Synchronized so that two threads loading at once do not both read the file. Returns null
     * while context is unset; otherwise it returns the cached or stored id, where 0 means none was
     * saved, and that 0 is then cached and not read again.
     */
    public static synchronized Long getJourneyId() {
        if (journeyId == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            journeyId = shPrefs.getLong(JOURNEY, 0);
        }
        return journeyId;
    }

    public static void setVehicle(Context context, String vehicle) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(VEHICLE, vehicle);
        AppPreferences.vehicle = vehicle;
        editor.commit();
    }

    /**
     * id is unboxed for putLong, so it must be non-null.
     */
    public static void setJourneyId(Context context, Long id) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(JOURNEY, id);
        journeyId = id;
        editor.commit();
    }

    /**
     * Driver name has no static field; getDriverName reads the file on every call.
     */
    public static void setDriverName(Context context, String driverName) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(DRIVER_NAME, driverName);
        editor.commit();
    }

    public static String getDriverName(Context context) {
        SharedPreferences shPrefs = getPrefs();
        return shPrefs.getString(DRIVER_NAME, null);
    }

    /**
     * Defaults to "en" when no language has been stored.
     */
    public static String getLanguage() {
        return getPrefs().getString(KEY_LANGUAGE, "en");
    }

    /**
     * Uses the static context set by restore, since no Context is passed in.
     */
    public static void setLanguage(String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_LANGUAGE, value);
        editor.commit();
    }

    public static void setShowMe(Boolean showMe) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(KEY_SHOW_ME, showMe);
        AppPreferences.showMe = showMe;
        editor.commit();
    }

    public static void setToken(Context context, String token) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_TOKEN, token);
        AppPreferences.token = token;
        editor.commit();
    }

    public static void setStatus(Context context, String status) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_STATUS, status);
        AppPreferences.status = status;
        editor.commit();
    }

    /**
     * The field and the file both hold the encrypted form; getDecryptedPassword runs it through
     * PasswordCipher.decrypt when it is needed.
     */
    public static void setPassword(Context context, String pass) {
        SharedPreferences.Editor editor = getEditor(context);
        String encryptedPass = PasswordCipher.encrypt(pass);
        AppPreferences.password = encryptedPass;
        editor.putString(KEY_PASS, encryptedPass);
        editor.commit();
    }

    public static void setFireBaseToken(Context context, String fireBaseToken) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_FIRE_BASE_TOKEN, fireBaseToken);
        AppPreferences.fireBaseToken = fireBaseToken;
        editor.commit();
    }

    public static void setOccupied(Context context, int occupied) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(KEY_OCCUPIED, occupied);
        AppPreferences.occupied = occupied;
        editor.commit();
    }

    public static void setTotal(Context context, int total) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(KEY_TOTAL, total);
        AppPreferences.total = total;
        editor.commit();
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppPreferences.loggedIn = loggedIn;
    }

    /**
     * Writes the same value under KEY_USER_NAME and KEY_CLIENT_ID but leaves the clientId field
     * alone, so a value that getClientId has already cached keeps its old content.
     */
    public static void setUserName(Context context, String userName) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_USER_NAME, userName);
        editor.putString(KEY_CLIENT_ID, userName);
        AppPreferences.userName = userName;
        editor.commit();
    }

    public static void setBusinessName(Context context, String businessName) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_BUSINESS_NAME, businessName);
        AppPreferences.businessName = businessName;
        editor.commit();
    }

    /**
     * Stores the user name and encrypted password and drops the token both in memory and on disk,
     * because putString with a null value removes the key. The saved-credentials flag itself is
     * set separately by setSaveCredentials.
     */
    public static void saveCredentials(Context context, String userName, String token, String password) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_USER_NAME, userName);
        AppPreferences.userName = userName;
        editor.putString(KEY_TOKEN, null);
        AppPreferences.token = null;
        String encryptedPass = PasswordCipher.encrypt(password);
        AppPreferences.password = encryptedPass;
        editor.putString(KEY_PASS, encryptedPass);
        editor.commit();
    }

    /**
     * Must be called before any other accessor. A null context is stored as is and nothing is
     * loaded.
     */
    public static void restore(Context context) {
        AppPreferences.context = context;
        if (context != null) {
            saveCredentials = getBoolean2(context, KEY_SAVE_CREDENTIALS, false);
            businessLogin = getBoolean2(context, KEY_BUSINESS_LOGIN, false);
            // Business name is reloaded whatever the saved-credentials flag says.
            businessName = getString3(context, KEY_BUSINESS_NAME);
            if (saveCredentials) {
                userName = getString3(context, KEY_USER_NAME);
                token = getString3(context, KEY_TOKEN);
                password = getString3(context, KEY_PASS);
            } else {
                // clearSession also resets businessLogin to false in memory, which overrides the
                // value read just above. Example: with the saved flag false and a stored business
                // login of true, businessLogin is false after restore, while the file still holds
                // true.
                clearSession(context);
                loggedIn = false;
            }
        }
    }

    /**
     * Synchronized so that concurrent callers do not fetch from Firebase at the same time. A
     * stored token counts as missing whenever ValidationUtil.isBlank says so, which includes the
     * text "null". In that case a fresh token is fetched and saved through setFireBaseToken, which
     * also sets the field.
     */
    public static synchronized String getFireBaseToken() {
        if (fireBaseToken == null && context != null) {
            String savedToken = getString3(context, KEY_FIRE_BASE_TOKEN);
            if (ValidationUtil.isBlank(savedToken)) {
                savedToken = FirebaseInstanceId.getInstance().getToken();
                Log.d("FirebaseTokenProvider", "Firebase token obtained");
                setFireBaseToken(context, savedToken);
            } else {
                fireBaseToken = savedToken;
            }
        }
        return fireBaseToken;
    }

    /**
     * Returns 0 when nothing was saved; after the first read the value changes only through
     * setOccupied, and getTotal follows the same rule with setTotal.
     */
    public static synchronized int getOccupied() {
        if (occupied == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            occupied = shPrefs.getInt(KEY_OCCUPIED, 0);
        }
        return occupied;
    }

    public static synchronized int getTotal() {
        if (total == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            total = shPrefs.getInt(KEY_TOTAL, 0);
        }
        return total;
    }

    /**
     * Returns null when no user name has been set, since setUserName is the only writer of
     * KEY_CLIENT_ID here. A null result is not cached, so each call reads the file again until a
     * value exists.
     */
    public static synchronized String getClientId() {
        if (clientId == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            clientId = shPrefs.getString(KEY_CLIENT_ID, null);
        }
        return clientId;
    }

    /**
     * Returns the encrypted form, or null after clearSession.
     */
    public static String getPassword() {
        return AppPreferences.password;
    }

    public static String getDecryptedPassword() {
        return PasswordCipher.decrypt(AppPreferences.password);
    }

    /**
     * With saved credentials only the token is removed, so the user name and encrypted password
     * stay for the next login. Otherwise clearSession wipes the token, the password and the
     * session flags.
     */
    public static void logout(Context context) {
        if (!saveCredentials) {
            clearSession(context);
        } else {
            SharedPreferences.Editor editor = getEditor(context);
            editor.remove(KEY_TOKEN);
            editor.commit();
            AppPreferences.token = null;
        }
        AppPreferences.loggedIn = false;
    }

    /**
     * Removes only the token and password from the file. The flags below change in memory only, so
     * their stored values remain and a later restore reads them back.
     */
    private static void clearSession(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(KEY_TOKEN);
        editor.remove(KEY_PASS);
        editor.commit();
        AppPreferences.token = null;
        AppPreferences.password = null;
        AppPreferences.loggedIn = false;
        AppPreferences.saveCredentials = false;
        AppPreferences.businessLogin = false;
        AppPreferences.showMe = false;
    }

    /**
     * Reads the file, not the showMe field, and defaults to true when unset. An exception, such as
     * one from an unset context, is logged and the method returns false.
     */
    public static boolean isShowMe() {
        boolean isShowMe = false;
        try {
            isShowMe = getBoolean2(context, AppPreferences.KEY_SHOW_ME, true);
        } catch (Exception e) {
            ToastLogUtil.logException("Preferences", e);
        }
        return isShowMe;
    }

    /**
     * Works like isShowMe: returns the stored value, true when absent, and false after a logged
     * exception.
     */
    public static boolean isMessaging() {
        boolean isShowMe = false;
        try {
            isShowMe = getBoolean2(context, AppPreferences.KEY_MESSAGING, true);
        } catch (Exception e) {
            ToastLogUtil.logException("Preferences", e);
        }
        return isShowMe;
    }

    public static void setMessaging(boolean Messaging) {
        try {
            putBoolean(context, AppPreferences.KEY_MESSAGING, Messaging);
        } catch (Exception e) {
            ToastLogUtil.logException("Preferences", e);
        }
    }

    /**
     * Writes only the file; no static field holds this value.
     */
    public static void setTrackMe(boolean TrackMe) {
        try {
            putBoolean(context, AppPreferences.KEY_KEY_TRACKME, TrackMe);
        } catch (Exception e) {
            ToastLogUtil.logException("Preferences", e);
        }
    }

    public static void setNextPoi(Context context, String nextPoiWaypoint) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_NEXT_POI, nextPoiWaypoint);
        AppPreferences.nextPoi = nextPoiWaypoint;
        editor.commit();
    }

    /**
     * A null value is not cached, so while nothing is stored every call reads the file again;
     * getPrevRemainingPois behaves the same way.
     */
    public static String getNextPoi() {
        if (nextPoi == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            nextPoi = shPrefs.getString(KEY_NEXT_POI, null);
        }
        return nextPoi;
    }

    public static void setPrevRemainingPois(Context context, String prevRemainingPois) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_PREV_REMAINING_POIS, prevRemainingPois);
        AppPreferences.prevRemainingPois = prevRemainingPois;
        editor.commit();
    }

    public static String getPrevRemainingPois() {
        if (prevRemainingPois == null && context != null) {
            SharedPreferences shPrefs = getPrefs();
            prevRemainingPois = shPrefs.getString(KEY_PREV_REMAINING_POIS, null);
        }
        return prevRemainingPois;
    }
}
