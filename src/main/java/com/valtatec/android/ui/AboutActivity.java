/*
 * Shows a bundled HTML page in a WebView and sets the initial zoom so that content sized for
 * referenceWidth spans the screen width; the title is reset on every resume.
 */
package com.valtatec.android.ui;

import android.graphics.Point;
import android.view.WindowManager;
import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_about)
public class AboutActivity extends BaseActivity {
    /**
     * Width the page is scaled against; a screen this wide gets a zoom of 100%.
     */
    double referenceWidth = 350;

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.about);
    }

    @AfterViews
    public final void initWebView() {
        webView.loadUrl("file:///android_asset/html/about.html");
        webView.setPadding(0, 0, 0, 0);
        Point screenSize = new Point();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        // The double cast avoids integer division, and intValue truncates: a 1050 px screen gives
        // 1050 / 350 * 100 = 300, a 720 px screen 205.71 → 205.
        int initialZoomPercentage = Double.valueOf(((double) screenWidth / referenceWidth) * (double) 100)
                .intValue();
        webView.setInitialScale(initialZoomPercentage);
    }

    @ViewById(R.id.webViewAbout)
    public WebView webView;
}
