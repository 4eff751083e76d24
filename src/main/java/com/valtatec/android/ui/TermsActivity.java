/*
 * Shows the terms and conditions screen. The layout comes from the annotation, the web view is
 * bound by id, and each resume sets the title.
 */
package com.valtatec.android.ui;

import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity (R.layout.layout_terms)
public class TermsActivity
    extends
    BaseActivity
{

    @ViewById (R.id.webViewTerms)
    public WebView webView;

    // Override methods

    @Override
    public void onResume()
    {
        super.onResume();
        setTitle(R.string.terms_and_conditions);
    }

}
