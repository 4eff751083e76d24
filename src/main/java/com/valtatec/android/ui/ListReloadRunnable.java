/*
 * Stateless runnable that calls owner.reloadList each time it runs.
 */
package com.valtatec.android.ui;

final class ListReloadRunnable implements Runnable {

    final VehicleSelectFragmentImpl owner;

    ListReloadRunnable(VehicleSelectFragmentImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.reloadList();
    }

}
