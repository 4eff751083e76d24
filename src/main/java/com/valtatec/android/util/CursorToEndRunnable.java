/*
 * A Runnable that places an EditText's cursor after the last character of its current text.
 */
package com.valtatec.android.util;

import android.widget.EditText;

final class CursorToEndRunnable implements Runnable {
    final EditText editText;

    CursorToEndRunnable(EditText editText) {

        this.editText = editText;
    }

    @Override
    public final void run() {
        editText.setSelection(editText.getText().length());
    }
}
