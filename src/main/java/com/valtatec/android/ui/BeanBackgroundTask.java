/*
 * Background task that hands one list bean to VehicleSelectFragmentImpl's selectVehicle bridge, so
 * the base class's selection logic and its server call run on an AndroidAnnotations executor
 * thread; any throwable goes to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BeanBackgroundTask
  extends Task
{
  final VehicleSelectFragmentImpl owner;
  final ListAdapterBean bean;

  BeanBackgroundTask(VehicleSelectFragmentImpl fragment, String id, long delay, String serial, ListAdapterBean bean)
  {
    super(id, 0L, serial);
    this.owner = fragment;
    this.bean = bean;
  }

  public final void execute()
  {
    try
    {
      VehicleSelectFragmentImpl.invokeSuperSelectVehicle(this.owner, this.bean);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
