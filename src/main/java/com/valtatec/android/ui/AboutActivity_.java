/*
 * Wires AboutActivity's views. onCreate installs this instance's notifier so that listener
 * registration during super.onCreate lands on it, restores the previous notifier, and then sets
 * the layout. Each setContentView variant calls notifyViewChanged, which reaches onViewChanged;
 * that binds webView and then runs initWebView. intent(context) returns a builder for starting
 * this activity.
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

public final class AboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The notifier is process-wide, so it is swapped only around super.onCreate and then put
		// back, keeping other components from registering on this one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the notifier is restored; through the overridden setContentView
		// it triggers onViewChanged on this instance.
		setContentView(R.layout.layout_about);
	}

	@Override
	public final <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	public static AboutActivityIntentBuilder intent(Context context) {
		return new AboutActivityIntentBuilder(context);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// webView must be bound before initWebView runs, because initWebView loads the URL into
		// it.
		webView = ((WebView) hasViews.internalFindViewById(R.id.webViewAbout));
		initWebView();
	}

}
