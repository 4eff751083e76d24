/*
 * Confirm-button callback for the delete-all dialog: it removes every stored conversation through
 * the fragment's sessionDao, then empties and refreshes the adapter so the list matches storage.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ConversationDeleteAllListener
  implements DialogClickListener
{

  final ConversationFragment fragment;

  ConversationDeleteAllListener(ConversationFragment fragment) {
    this.fragment = fragment;
  }

  public void onButtonClick(SweetAlertDialog2 dialog, View view) {
    fragment.sessionDao.clearAllConversations();
    fragment.adapter.clearItems();
    fragment.adapter.notifyDataSetChanged();
    // The dialog argument may be null, so dismissal happens only when one is given.
    if (dialog!= null) {
      dialog.dismiss();
    }
  }
}
