/*
 * Forwards toolbar menu clicks to ConversationFragment.onOptionsItemSelected, so toolbar items
 * share its handling and its return value, which is always true.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class ConversationToolbarMenuListener
  implements Toolbar.OnMenuItemClickListener
{

  final ConversationFragment fragment;

  ConversationToolbarMenuListener(ConversationFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onMenuItemClick(MenuItem item) {
    return fragment.onOptionsItemSelected(item);
  }
}
