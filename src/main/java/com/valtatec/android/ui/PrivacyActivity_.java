/*
 * Binds PrivacyActivity's web view and loads the bundled privacy page into it. onCreate registers
 * the activity with its own notifier, runs the superclass onCreate, restores the previous notifier
 * and sets the layout, which through setContentView fires onViewChanged. Unlike the policies
 * screens, it injects no session and posts nothing to the main thread.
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

@SuppressWarnings({"uncheked", "unused", "cast"})
public final class PrivacyActivity_
  extends PrivacyActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.layout_privacy);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public final void setContentView(int layoutId) {
    super.setContentView(layoutId);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view,params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PrivacyActivityIntentBuilder intent(Context context) {
    return new PrivacyActivityIntentBuilder(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    webView = ((WebView) hasViews.internalFindViewById(R.id.webViewPrivacy));
    {
      // The page is loaded on every onViewChanged, so each setContentView reloads it from the
      // app's assets; the view is used with no null check, so the layout must define
      // webViewPrivacy.
      String url = ("file:///android_asset/html/privacy.html");
      webView.loadUrl(url);
    }
  }

}
