/*
 * Captures an activity plus a request code and a result code, and passes all three to
 * TagListActivity_.access$5100 when run, so the call can be queued.
 */
package com.valtatec.android.ui;

final class TagListUpdateRunnable
  implements Runnable
{
  final TagListActivity_ activity;
  final int requestCode;
  final int resultCode;
  
  TagListUpdateRunnable(TagListActivity_ activity, int requestCode, int resultCode)
  {
    this.activity = activity;
    this.requestCode = requestCode;
    this.resultCode = resultCode;
  }
  
  @Override
  public final void run()
  {
    TagListActivity_.access$5100(this.activity, this.requestCode, this.resultCode);
  }
}
