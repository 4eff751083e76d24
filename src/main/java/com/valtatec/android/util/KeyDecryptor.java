package com.valtatec.android.util;

/**
 * encrypt gives the password encoding the server protocol expects, the same text PasswordCipher
 * stores. decrypt and decode would reveal the app's own hidden keys, which are not available
 * here: they give no key, and their callers treat that as a failed decode.
 */
public final class KeyDecryptor {

    public static String encrypt(String plain) {
        return PasswordCipher.encrypt(plain);
    }

    public static String decrypt(String secret, String encrypted) {
        return null;
    }

    public static String decode(String encoded) {
        return null;
    }
}
