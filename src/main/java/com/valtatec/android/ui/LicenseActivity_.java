/*
 * Binds the license WebView and loads the licenses page from the app's assets. onCreate swaps in
 * its own notifier around super.onCreate and then sets the layout, and the setContentView override
 * then triggers onViewChanged.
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

public final class LicenseActivity_ extends LicenseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lets this activity's registration attach to its own notifier, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_license);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the layout is set, so the WebView is looked
        // up and reloaded on every call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LicenseActivityIntentBuilder createIntentBuilder(Context context) {
        return new LicenseActivityIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webViewLicense = ((WebView) hasViews.internalFindViewById(R.id.webViewLicense));
        webViewLicense.loadUrl("file:///android_asset/html/licenses.html");
    }

}
