/*
 * Extends the help screen to set its layout and bind the WebView. onCreate registers this activity
 * with its own notifier and then sets the layout. Setting the layout triggers onViewChanged, which
 * finds webViewHelp and loads the help page into it.
 */
package com.valtatec.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpActivity_ extends HelpActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the next line registers this activity on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored. The override still signals this
        // instance's field, so onViewChanged fires.
        setContentView(R.layout.layout_help);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static HelpIntentBuilder intent(Context context) {
        return new HelpIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain webViewHelp, because the result is used on the next line without
        // a null check.
        webView = internalFindViewById(R.id.webViewHelp);
        // Loading starts again whenever any setContentView overload runs, since each one fires
        // onViewChanged.
        webView.loadUrl("https://www.tracking-app.example/site/help.html");
    }
}
