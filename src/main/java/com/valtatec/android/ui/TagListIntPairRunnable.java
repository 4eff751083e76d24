package com.valtatec.android.ui;

/**
 * Passes two ints, in the same order, to TagListActivity_.access$6700 when run.
 */
final class TagListIntPairRunnable
  implements Runnable
{
  final int firstValue;
  final TagListActivity_ activity;
  final int secondValue;

  TagListIntPairRunnable(TagListActivity_ paramTagListActivity_, int paramInt1, int paramInt2)
  {
    this.activity = paramTagListActivity_;
    this.firstValue = paramInt1;
    this.secondValue = paramInt2;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6700(this.activity, this.firstValue, this.secondValue);
  }
}
