package com.valtatec.android.ui;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BeanBackgroundTask
  extends Task
{
  final VehicleSelectFragmentImpl owner;
  final ListAdapterBean bean;

  BeanBackgroundTask(VehicleSelectFragmentImpl paramVehicleSelectFragmentImpl, String paramString1, long paramLong, String paramString2, ListAdapterBean paramListAdapterBean)
  {
    // The long argument is ignored; the task is always queued with zero delay.
    super(paramString1, 0L, paramString2);
    this.owner = paramVehicleSelectFragmentImpl;
    this.bean = paramListAdapterBean;
  }

  public final void execute()
  {
    try
    {
      // Runs the base selectVehicle with the captured bean, which may be null to unselect;
      // failures reach the default uncaught-exception handler.
      VehicleSelectFragmentImpl.invokeSuperSelectVehicle(this.owner, this.bean);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
