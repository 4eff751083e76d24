/*
 * On every focus change, whether gained or lost, passes the activity and the view, cast to
 * EditText, to ValidationUtil.checkNoCaret; any other view type throws ClassCastException.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.EditText;
import com.valtatec.android.util.ValidationUtil;

final class SendMessageFocusListener implements View.OnFocusChangeListener {
  final SendMessageActivity_ activity;

  SendMessageFocusListener(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean focused) {
    ValidationUtil.checkNoCaret(activity, (EditText) view);
  }
}
