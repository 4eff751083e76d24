/*
 * Shows a license page in a WebView bound from the layout and sets the screen title to the
 * licenses string on every resume.
 */
package com.valtatec.android.ui;

import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_license)
public class LicenseActivity extends BaseActivity {

    @ViewById(R.id.webViewLicense)
    public WebView webViewLicense;

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.licenses);
    }

}
