package com.valtatec.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.UserUi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 language, J22 info screens and J23 exit, all reached from the drawer of the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoLanguageExitTest {

    private MainActivity_ main;
    private ActivityController<MainActivity_> app;

    /** Ends the app so its screens leave the event bus, which later test classes of this JVM share. */
    @After
    public void closeApp() {
        app.destroy();
    }

    private void tapRow(int code) {
        AppTestSupport.drawer(main, code);
    }

    private String pageOf(Class<? extends android.app.Activity> screen, int webView) {
        android.app.Activity activity = AppTestSupport.follow(main, screen).get();
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static ResolveInfo installed(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    @Test
    public void infoScreensLanguageAndExit() throws Exception {
        AppPreferences.setLanguage("de");
        app = AppTestSupport.startApp(null);
        main = app.get();

        // J22: the bundled pages, and the two site pages
        String[][] pages = {{"307", "privacy"}, {"300", "terms"}, {"305", "licenses"}, {"303", "about"}};
        Class<?>[] screens = {PrivacyActivity_.class, TermsActivity_.class, LicenseActivity_.class, AboutActivity_.class};
        int[] views = {R.id.webViewPrivacy, R.id.webViewTerms, R.id.webViewLicense, R.id.webViewAbout};
        for (int i = 0; i < pages.length; i++) {
            tapRow(Integer.parseInt(pages[i][0]));
            String url = pageOf(screens[i].asSubclass(android.app.Activity.class), views[i]);
            assertEquals("file:///android_asset/html/" + pages[i][1] + ".html", url);
            main.getAssets().open("html/" + pages[i][1] + ".html").close();
        }
        tapRow(301);
        assertEquals("https://www.tracking-app.example/site/help.html", pageOf(HelpActivity_.class, R.id.webViewHelp));
        tapRow(308);
        assertEquals("https://site.vendor.example/#footerID", pageOf(ContactUsActivity_.class, R.id.webViewContactUs));

        // J22 rate: the store's web page without the store app, the store app when it is there
        tapRow(309);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.valtatec.android"), rate.getData());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valtatec.android"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, installed("com.android.vending"));
        tapRow(309);
        rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market", rate.getData().getScheme());
        assertEquals("com.android.vending", rate.getComponent().getPackageName());

        // J22 like us: the chosen network's link opens in a browser, and nothing starts without one
        tapRow(310);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.twitter_link))), installed("org.browser"));
        tapRow(310);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(main.getString(R.string.twitter_link), shadowOf(main).getNextStartedActivity().getDataString());

        // J23 exit: drawer row and Back ask first; cancelling keeps the app running
        tapRow(304);
        SweetAlertDialog2 confirm = DialogHelper.currentDialog;
        assertTrue(confirm.isShowing());
        assertEquals(main.getString(R.string.exit), confirm.getDialogTitle());
        confirm.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        confirm = DialogHelper.currentDialog;
        assertTrue(confirm.isShowing());
        assertTrue(confirm.okListener instanceof ExitDialogListener);
        confirm.dismiss();
        // what the confirmed exit does before System.exit ends the process (not run here): the
        // followed trackees are persisted and the running services are stopped
        UserUi followed = new UserUi();
        followed.trackeeId = "tom7";
        followed.userName = "tom";
        main.dao.addTrackee(followed);
        AppTestSupport.waitFor("the trackee to be followed", () -> main.dao.hasTrackee("tom7"));
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(BackGroudOsService_.class.getName(), service.getComponent().getClassName());
        ServiceController<BackGroudOsService_> running = Robolectric.buildService(BackGroudOsService_.class, service).create();
        main.exitBackground();
        assertEquals(BackGroudOsService_.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        running.destroy();
        assertTrue(main.dao.appExited);
        String saved = null;
        for (Map.Entry<String, ?> entry : main.getSharedPreferences("valtaTec", 0).getAll().entrySet()) {
            if (entry.getKey().endsWith("PUBLIC_TRACKEES_TO_SUBSCRIBE:")) {
                saved = (String) entry.getValue();
            }
        }
        assertTrue(saved, saved != null && saved.contains("tom7"));

        // J21: a stored German is shown; English, the one language offered, replaces it
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        tapRow(302);
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, languages.getListView().getCount());
        shadowOf(languages).clickOnItem(0);
        AppTestSupport.waitFor("the screen to be recreated", () -> MainActivity.activity != main);
        main = (MainActivity_) MainActivity.activity;
        assertEquals("en", AppPreferences.getLanguage());
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the row shows for en, es and de only
        AppPreferences.setLanguage("fr");
        main.updateList();
        AppTestSupport.waitFor("the drawer without a language row", () -> !AppTestSupport.drawerFlags(main).contains(302));
        AppPreferences.setLanguage("en");
    }
}
