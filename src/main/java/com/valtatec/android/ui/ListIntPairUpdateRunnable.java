/*
 * Runnable that holds two ints from construction and forwards them, first then second, to
 * owner.updateIntPair whenever it runs.
 */
package com.valtatec.android.ui;

final class ListIntPairUpdateRunnable implements Runnable {

    final VehicleSelectFragmentImpl owner;
    final int first;
    final int second;

    ListIntPairUpdateRunnable(VehicleSelectFragmentImpl owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        owner.updateIntPair(first, second);
    }

}
