/*
 * Holds what TabsAdapter needs to build one pager page: the fragment class and its arguments
 * bundle, plus the tab's tag.
 */
package com.valtatec.android.ui;

import android.os.Bundle;

final class TabInfo {
  final Bundle args;

  @SuppressWarnings ("unused")
  private final String tag;
  Class<?> fragmentClass;

  TabInfo(String tag, Class<?> fragment, Bundle args) {
    this.tag = tag;
    this.fragmentClass = fragment;
    this.args = args;
  }
}
