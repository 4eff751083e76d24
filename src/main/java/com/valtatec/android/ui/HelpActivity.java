/*
 * Help screen whose WebView field is bound by name and whose title is set each time it resumes.
 */
package com.valtatec.android.ui;

import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_help)
public class HelpActivity extends BaseActivity {

    @ViewById(R.id.webViewHelp)
    public WebView webView;

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, after super.onResume.
        setTitle(R.string.help);
    }
}
