/*
 * TextWatcher that holds a RegisterActivity_ but has empty bodies in all three callbacks.
 * Attaching it leaves both the edited text and the activity unchanged, and the held activity is
 * never read.
 */
package com.valtatec.android.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterTextWatcher
  implements TextWatcher
{
  final RegisterActivity_ activity;

  RegisterTextWatcher(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
