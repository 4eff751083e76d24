package com.valtatec.android.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.valtatec.android.R;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.ui.LoginActivity_;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.ui.PoliciesActivity_;
import com.valtatec.android.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in on this machine (the port of -Dvaltatec.url, which
 * the pom sets to http://localhost:8080), and waiting for the app's background work, which runs
 * on real threads and hands its results to the main looper.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(java.net.URI.create(System.getProperty("valtatec.url", "http://localhost:8080")).getPort());
        }
        return backend;
    }

    /**
     * Starts the app as a user does: the activity the manifest gives for the launcher (or, with a
     * link, for viewing it), the MainActivity it opens and the policies screen MainActivity opens
     * until they are accepted, accepted with its save button. Gives MainActivity, resumed again.
     */
    public static ActivityController<MainActivity_> startApp(Uri link) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        dropScreensOfEarlierTests(app);
        Intent intent = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get();
        ActivityController<MainActivity_> main = follow(splash, MainActivity_.class);
        if (!AppPreferences.getBoolean2(app, "POLICIES_ACCEPTED_KEY_", false)) {
            main.pause().stop();
            ActivityController<PoliciesActivity_> policies = follow(main.get(), PoliciesActivity_.class);
            // Accept goes on only once both boxes are ticked
            policies.get().findViewById(R.id.btnSave).performClick();
            Steps.waitForToast(policies.get().getString(R.string.accepted_terms_privacy_policies_confirmation));
            policies.get().findViewById(R.id.cbTerms).performClick();
            policies.get().findViewById(R.id.cbPrivacy).performClick();
            policies.get().findViewById(R.id.btnSave).performClick();
            waitFor("the policies screen to close", () -> policies.get().isFinishing());
            policies.pause();
            main.restart().resume();
            policies.stop().destroy();
        }
        waitFor("the start to settle", () -> true);
        return main;
    }

    /**
     * The app's EventBus is static, so the screens of an earlier test of the same class (never
     * destroyed) would still get its events; in a new process there are none.
     */
    private static void dropScreensOfEarlierTests(Context app) throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            Activity screen = subscriber instanceof Activity ? (Activity) subscriber
                    : subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity() : null;
            if ((subscriber instanceof Activity || subscriber instanceof Fragment) && (screen == null || screen.getApplication() != app)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /**
     * Creates and resumes the activity of the given class that {@code from} started last, waiting
     * for it when the app starts it from its background work.
     */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to open " + type.getSimpleName(), () -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Taps the drawer row whose code (the flag MainActivity.handleClick acts on) is given. */
    public static void drawer(MainActivity_ main, int flag) {
        ListView list = main.findViewById(R.id.drawerlist);
        for (int i = 0; i < list.getCount(); i++) {
            if (((RequestParams) list.getItemAtPosition(i)).flag == flag) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no drawer row " + flag);
    }

    /** The codes of the drawer's rows, in their order, without the separators. */
    public static List<Integer> drawerFlags(MainActivity_ main) {
        ListView list = main.findViewById(R.id.drawerlist);
        List<Integer> flags = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            int flag = ((RequestParams) list.getItemAtPosition(i)).flag;
            if (flag != -1) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /**
     * Logs in as a user does: the drawer's login row, the login screen's fields and its button.
     * MainActivity is paused while the login screen shows and resumed once it has closed.
     */
    public static void logIn(ActivityController<MainActivity_> main, String userName, String password) {
        drawer(main.get(), 202);
        main.pause();
        ActivityController<LoginActivity_> login = follow(main.get(), LoginActivity_.class);
        ((EditText) login.get().findViewById(R.id.etUserName)).setText(userName);
        ((EditText) login.get().findViewById(R.id.etPassword)).setText(password);
        login.get().findViewById(R.id.btnLogin).performClick();
        back(login, main);
    }

    /** Waits for the screen to close, then resumes the one under it, as the system would. */
    public static void back(ActivityController<?> screen, ActivityController<?> under) {
        waitFor(screen.get().getClass().getSimpleName() + " to close", screen.get()::isFinishing);
        screen.pause();
        under.resume();
        screen.stop().destroy();
        waitFor("the screen to settle", () -> true);
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds (slow machines). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
