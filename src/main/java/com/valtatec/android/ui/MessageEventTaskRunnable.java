/*
 * Posted by VehicleSelectFragmentImpl.onEvent(MessageEvent); when the main thread runs it, the
 * event goes through the static bridge to the superclass's MessageEvent handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventTaskRunnable
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final MessageEvent event;

  MessageEventTaskRunnable(VehicleSelectFragmentImpl hostFragment, MessageEvent event) {
      this.owner = hostFragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
