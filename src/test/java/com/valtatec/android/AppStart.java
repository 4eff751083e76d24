package com.valtatec.android;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.model.common.message.MtMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -B -q test -Dtest=AppStart): the backend stand-in, the manifest's
 * launcher activity, the app's own way to its main screen (the policies accepted as a user
 * does), whose texts it prints and whose picture it saves as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = null;
        try {
            backend = BackendServer.start(URI.create(System.getProperty("valtatec.url", "http://localhost:8080")).getPort());
        } catch (BindException e) {
            // a test class of another Robolectric sandbox in this JVM serves the port already
        }
        try {
            // the app takes what no screen takes: a pushed message while no screen is open becomes a notification
            Application app = RuntimeEnvironment.getApplication();
            AppTestSupport.waitFor("the app on its event bus", () -> EventBus.getDefault().isRegistered(app));
            MtMessage message = new MtMessage();
            message.setName("Cara");
            message.setMessage("Hello");
            EventBus.getDefault().post(new GcmEvent(app, message));
            assertEquals("Hello", shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0)
                    .extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            show(AppTestSupport.startApp(null).get());
        } finally {
            if (backend != null) {
                backend.stop();
            }
        }
    }

    private static void show(MainActivity_ main) throws Exception {
        View screen = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Screen " + main.getLocalClassName() + " shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.mapTab)) && texts.contains(main.getString(R.string.messagesTab)));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
