/*
 * Subclass of ContactUsActivity that uses the same notifier sequence in onCreate as the other
 * screens. When the layout is set, onViewChanged binds webView and loads a fixed page into it. The
 * setContentView overloads notify the notifier, so binding and loading happen every time content
 * is set.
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

public final class ContactUsActivity_
    extends ContactUsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_contactus);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static ContactUsIntentBuilder intentBuilder(Context context) {
        return new ContactUsIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The page is loaded each time onViewChanged fires, so setting the content again reloads
        // it.
        this.webView = ((WebView) hasViews.internalFindViewById(R.id.webViewContactUs));
        webView.loadUrl("https://site.vendor.example/#footerID");
    }

}
