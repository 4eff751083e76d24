/*
 * Holds an activity and a request code and passes both to TagListActivity_.access$5000 when run,
 * so the call can be queued and run later.
 */
package com.valtatec.android.ui;

final class TagListIntRunnable2
  implements Runnable
{
  final TagListActivity_ activity;
  final int requestCode;
  
  TagListIntRunnable2(TagListActivity_ activity, int requestCode)
  {
    this.activity = activity;
    this.requestCode = requestCode;
  }
  
  @Override
  public final void run()
  {
    TagListActivity_.access$5000(this.activity, this.requestCode);
  }
}
