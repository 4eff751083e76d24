/*
 * Defers a call to updateAdapter on the captured fragment until some thread runs this Runnable.
 */
package com.valtatec.android.ui;

final class OuterNoArgRunnable implements Runnable {

    final SearchCurrentFragmentImpl outer;

    OuterNoArgRunnable(SearchCurrentFragmentImpl outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.updateAdapter();
    }
}
