/*
 * First of two hops: when run, it queues a ChannelMessageUiTask on the UI thread with a zero
 * delay, and that task later reads this object's fields.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

import org.androidannotations.api.UiThreadExecutor;

 final class ChannelMessageUiRunnable implements Runnable {
     /**
      * Package-visible, together with event, so ChannelMessageUiTask can read both when it runs.
      */
     final MessagesActivity_ activity;

     final ChannelMessageEvent event;

     ChannelMessageUiRunnable(MessagesActivity_ activity, ChannelMessageEvent event) {
         this.activity = activity;
         this.event = event;
     }

     @Override
     public void run() {
         UiThreadExecutor.runTask("", new ChannelMessageUiTask(this), 0L);
     }
 }
