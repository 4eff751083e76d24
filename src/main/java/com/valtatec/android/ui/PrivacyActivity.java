/*
 * Shows the privacy policy in a web view that PrivacyActivity_ binds, and sets the screen title on
 * every resume.
 */
package com.valtatec.android.ui;

import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_privacy)
public class PrivacyActivity extends BaseActivity {

    @ViewById(R.id.webViewPrivacy)
    public WebView webView;

    @Override
    public void onResume() {
        super.onResume();
        // set activity title
        setTitle(R.string.privacy_policy);
    }
}
