/*
 * Sets up the terms screen by installing this instance's notifier around the parent's onCreate and
 * then setting the terms layout. The notification from that layout runs onViewChanged, which binds
 * webView and loads the terms page from the app's bundled assets. The page is therefore loaded
 * again each time a content view is set.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valtatec.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TermsActivity_
        extends TermsActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The layout is set only after super.onCreate and after the previous notifier is restored.
        // It still reaches onViewChanged because setContentView fires onViewChangedNotifier_
        // directly.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_terms);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TermsActivityIntentBuilder intent(Context context) {
        return new TermsActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.webViewTerms));
        // Any layout set on this screen must contain webViewTerms, because loadUrl is called on
        // the lookup result directly.
        webView.loadUrl("file:///android_asset/html/terms.html");
    }

}
