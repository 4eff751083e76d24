/*
 * A drawer toggle tied to the main activity's drawer layout. Its open and close callbacks are
 * empty, so opening or closing the drawer adds nothing beyond the stock ActionBarDrawerToggle
 * behaviour.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.valtatec.android.R;

final class DrawerToggle extends ActionBarDrawerToggle {
  final MainActivity activity;

  DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(activity2, drawerLayout, R.string.app_name, R.string.app_name);
    this.activity = activity;
  }

  @Override
  public final void onDrawerClosed(View view) {
  }

  @Override
  public final void onDrawerOpened(View view) {
  }
}
