/*
 * Activity that shows contact information in a WebView and titles itself contactus on every
 * resume.
 */
package com.valtatec.android.ui;

import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_contactus)
public class ContactUsActivity extends BaseActivity {

    /**
     * Bound by id webViewContactUs; the page it shows is loaded when the layout is bound.
     */
    @ViewById(R.id.webViewContactUs)
    public WebView webView;

    @Override
    public void onResume() {
        super.onResume();

        setTitle(R.string.contactus);

    }

}
