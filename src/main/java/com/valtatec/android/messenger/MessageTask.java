/*
 * Wraps a message as a background executor task that, when run, passes it back to its owning
 * messenger's superQueueMessage and reports any throwable to the default uncaught exception
 * handler.
 */
package com.valtatec.android.messenger;

import com.valtatec.model.common.message.MtMessage;

import org.androidannotations.api.BackgroundExecutor;

final class MessageTask extends BackgroundExecutor.Task {

    final BackgroundMessenger owner;

    final MtMessage message;

    MessageTask(BackgroundMessenger owner, String id, long delay, String serial, MtMessage message) {
        // The serial groups tasks so that those sharing one run one after another.
        super(id, 0L, serial);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void execute() {
        try {
            owner.superQueueMessage(message);
        } catch (Throwable e) {
            // Errors as well as exceptions are reported here instead of escaping execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
