/*
 * Runnable that turns on the fragment's options menu by calling setHasOptionsMenu(true) when run.
 */
package com.valtatec.android.ui;

final class ChatFragmentOptionsMenuTask implements Runnable {

  final ChatFragment fragment;

  ChatFragmentOptionsMenuTask(final ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.setHasOptionsMenu(true);
  }
}
