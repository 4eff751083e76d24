/*
 * Runnable that captures two ints at construction and passes them, in the same order, to
 * owner.updateSelection each time it runs.
 */
package com.valtatec.android.ui;

final class ListIntPairRunnable implements Runnable {

    final VehicleSelectFragmentImpl owner;
    final int first;
    final int second;

    ListIntPairRunnable(VehicleSelectFragmentImpl owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        owner.updateSelection(first, second);
    }

}
