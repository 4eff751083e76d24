/*
 * Background task that calls owner.selectVehicle with the ListAdapterBean captured at
 * construction, on BackgroundExecutor under the given id and tag. A Throwable from that call goes
 * to the current thread's default uncaught handler.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor;

final class BeanBackgroundTask extends BackgroundExecutor.Task {

    final VehicleSelectFragmentImpl owner;
    final ListAdapterBean bean;

    BeanBackgroundTask(VehicleSelectFragmentImpl owner, String id, long delay, String tag, ListAdapterBean bean) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.owner = owner;
        // Only the reference is kept, so selectVehicle sees the bean as it is when execute runs.
        this.bean = bean;
    }

    @Override
    public void execute() {
        try {
            owner.selectVehicle(bean);
        } catch ( Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
