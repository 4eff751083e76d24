/*
 * A background task that calls requestRecovery on the password recovery activity.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class PwdRecoveryBackgroundTask extends BackgroundExecutor.Task {
    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryBackgroundTask(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, String id, long delay, String serial) {
        // Tasks that share the serial string run one after another in the executor.
        super(id, 0L, serial);
        this.activity = pwdRecoveryDobActivity_;
    }

    @Override
    public final void execute() {
        try {
            this.activity.requestRecovery();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
