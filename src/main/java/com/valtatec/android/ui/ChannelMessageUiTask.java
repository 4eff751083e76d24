/*
 * Queued by ChannelMessageUiRunnable; when run, it passes the parent's event to
 * MessagesActivity_.receiveChannelMessageEvent.
 */
package com.valtatec.android.ui;

 final class ChannelMessageUiTask implements Runnable {

     private final ChannelMessageUiRunnable parent;

     ChannelMessageUiTask(ChannelMessageUiRunnable parent) {
         this.parent = parent;
     }

     @Override
     public void run() {
         parent.activity.receiveChannelMessageEvent(parent.event);
     }
 }
