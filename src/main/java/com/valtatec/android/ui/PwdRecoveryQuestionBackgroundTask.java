/*
 * Wraps recoverPassword of a PwdRecoveryQuestionActivity_ as an AndroidAnnotations
 * BackgroundExecutor task, keyed by id and tag, so it runs through the background executor.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class PwdRecoveryQuestionBackgroundTask
        extends BackgroundExecutor.Task {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionBackgroundTask(PwdRecoveryQuestionActivity_ activity, String id, long delay, String tag) {
        // the delay argument is ignored; the task is always scheduled without delay
        super(id, 0L, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable from recoverPassword is handed to the default uncaught exception handler
        // with the current thread. It does not escape execute, so the global crash handling still
        // receives it.
        try {
            activity.recoverPassword();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
