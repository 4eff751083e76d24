package com.valtatec.android.event;

import android.app.Activity;

import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.ui.LoginActivity_;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the user sees of the error events the REST error handler posts (server error key, error
 * type, parameter) on a screen that waits for the server, here the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorEventsTest {

    @Test
    public void errorKeysGiveTheirTexts() throws Exception {
        AppTestSupport.backend();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();

        // Type 1: an error dialog with the key's text.
        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_USER_NOT_FOUND", 1));
        AppTestSupport.waitFor("error dialog", () -> DialogHelper.currentDialog != null
                && "User not found.".equals(DialogHelper.currentDialog.getMessage()));
        SweetAlertDialog2 first = DialogHelper.currentDialog;
        assertTrue(first.isShowing());
        assertEquals(login.getString(com.valtatec.android.R.string.ERROR), first.getDialogTitle());
        int toasts = ShadowToast.shownToastCount();

        // The tries left ("ERROR_BAD_CREDENTIALS:2") go into the text; the newest error replaces
        // the dialog before it.
        ServerSideErrorEvent tries = new ServerSideErrorEvent("ERROR_ACCOUNT_EXPIRING_WITH_MORE_TRIES", 1);
        tries.msgParam = "2";
        EventBus.getDefault().post(tries);
        AppTestSupport.waitFor("second dialog", () -> DialogHelper.currentDialog != first);
        assertEquals("Wrong user name or password. Tries left before the account is locked: 2",
                DialogHelper.currentDialog.getMessage());
        assertFalse(first.isShowing());

        // Type 0: a toast; a key without a text of its own is shown as it came.
        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_BAD_CREDENTIALS", 0));
        AppTestSupport.waitFor("toast", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_TAG_ALREADY_EXIST", 0));
        AppTestSupport.waitFor("second toast", () -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("ERROR_TAG_ALREADY_EXIST", ShadowToast.getTextOfLatestToast());

        // A timeout always gives a dialog.
        EventBus.getDefault().post(new ServerTimeOutEvent("ERROR_SERVER_TIME_OUT"));
        AppTestSupport.waitFor("timeout dialog", () -> DialogHelper.currentDialog.getMessage().contains("in time"));
        assertEquals("The server did not answer in time. Please try again.", DialogHelper.currentDialog.getMessage());
        // Dialog errors show no toast besides.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
