package com.valtatec.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.ui.MainActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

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
        AppTestSupport.backend();
        MainActivity_ main = AppTestSupport.startApp(null).get();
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
