/*
 * Runnable that keeps one string from construction and passes it to owner.showMessage each time it
 * runs.
 */
package com.valtatec.android.ui;

final class ListStringRunnable implements Runnable {

    final VehicleSelectFragmentImpl owner;
    final String text;

    ListStringRunnable(VehicleSelectFragmentImpl owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        owner.showMessage(text);
    }

}
