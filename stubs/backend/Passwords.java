/*
 * Part of the stand-in for the app's backend server (see BackendServer): the password encoding it
 * shares with the app.
 */
package backend;

import com.valtatec.android.util.KeyDecryptor;

/**
 * The password encoding the app sends (KeyDecryptor.encrypt, the same as the saved-password
 * encoding): the backend stand-in needs it to check a password change, whose current password
 * comes encoded once more than the stored one, and to store a recovered password in the form the
 * next login sends.
 */
final class Passwords {

    static String encode(String password) {
        return password != null ? KeyDecryptor.encrypt(password) : null;
    }
}
