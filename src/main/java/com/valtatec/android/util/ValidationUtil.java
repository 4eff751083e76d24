/*
 * Static checks for phone numbers, hashtags, emails, passwords, blank text and characters the app
 * rejects, plus query-string parsing. The isOptional methods accept an empty or "null" value and
 * otherwise apply the matching strict check.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.valtatec.android.R;

import java.util.regex.Pattern;

import org.springframework.util.MultiValueMap;
import org.springframework.web.util.UriComponentsBuilder;

public final class ValidationUtil {

    private static final Pattern phonePattern = Patterns.PHONE;
    /**
     * The leading '#' is optional, so both "#ff00aa" and "ff00aa" match.
     */
    private static final Pattern hexColorPattern = Pattern.compile("^(#|)[0-9A-Fa-f]+$");
    private static final Pattern hashtagPattern = Pattern.compile("^#[a-zA-Z0-9]+$");
    private static final Pattern alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]*$");
    /**
     * Each of the four dot-separated parts must be between 0 and 255.
     */
    private static final Pattern ipAddressPattern = Pattern
            .compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
                    + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
    private static final Pattern webUrlPattern = Patterns.WEB_URL;
    /**
     * Needs at least one digit and one letter, with 6 to 50 characters in total. Example: "abc123"
     * matches and "abcdef" does not.
     */
    private static final Pattern passwordPattern =
            Pattern.compile("((?=.*\\d)(?=.*[a-zA-Z]).{6,50})");
    /**
     * While this is empty, isEmail uses the generic pattern; when it is set, only addresses ending
     * in this domain match.
     */
    private static String emailDomain = "";

    public static boolean isPhone(String phno) {
        return phonePattern.matcher(phno).matches();
    }

    public static boolean isHashtag(String phno) {
        return hashtagPattern.matcher(phno).matches();
    }

    public static boolean isEmpty(String phno) {

        return TextUtils.isEmpty(phno);
    }

    public static boolean validateAllInputs(Context context, EditText... inputs) {

        // Stops at the first failing input, so the inputs after it are neither checked nor
        // rewritten.
        for (EditText input : inputs) {
            // Checks all EditTexts for valid entries
            if (!checkNoCaret(context, input)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkNoCaret(Context context, EditText editText) {
        if (editText != null &&
                editText.getText() != null &&
                editText.getText().toString().trim().contains("^")) {
            // Replaces every '^' with '_', shows the invalid-character error on the field and
            // reports failure.
            editText.setText(editText.getText().toString().replace("^", "_"));
            editText.setError(ResourceUtil.getString(context, R.string.invalid_character));
            return false;
        }
        return true;
    }

    public static boolean isBlank(String s) {
        boolean isBlank = true;
        if (s != null) {
            s = s.trim();
            // The text "null" in any case counts as blank after trimming. Example: "  Null " is
            // blank.
            if (s.length() != 0 && !s.equalsIgnoreCase("null")) {
                isBlank = false;
            }
        }
        return isBlank;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isNotBlankSequence(CharSequence cs) {
        if (cs == null) {
            return false;
        }
        return !isBlank(cs.toString());
    }

    public static boolean isPassword(String password) {
        return passwordPattern.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        if (!isNotEmptyNotNull(email)) {
            return false;
        }

        if (isNotEmptyNotNull(emailDomain)) {
            return Pattern.compile(".+@" + emailDomain).matcher(email).matches();
        }
        return Pattern.compile(".+@.+\\.[a-z]+").matcher(email).matches();
    }

    public static boolean isNotEmptyNotNull(String data) {
        return !TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null");
    }

    public static boolean isOptionalEmail(String email, boolean isProfessional) {
        // Empty, null or "null" input counts as valid.
        return (isNotEmptyNotNull(email)) ? isEmail(email) : true;
    }

    public static boolean isOptionalDigits(String digits, boolean isProfessional) {
        return (isNotEmptyNotNull(digits)) ? isDigitsOnly(digits) : true;
    }

    public static boolean isOptionalPhone(String phone, boolean isProfessional) {
        return (isNotEmptyNotNull(phone)) ? isPhone(phone) : true;
    }

    public static boolean isDigitsOnly(String digits) {
        return TextUtils.isDigitsOnly(digits);
    }

    public static boolean isAlphanumeric(String input) {
        return alphanumericPattern.matcher(input).matches();
    }

    public static MultiValueMap<String, String> parseQueryParams(String url) {
        MultiValueMap<String, String> map = null;
        try {
            // Returns null when the URL cannot be parsed; the stack trace is printed.
            map = UriComponentsBuilder.fromUriString(url).build().getQueryParams();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

}
