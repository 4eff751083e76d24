package com.valtatec.android.ui;

/**
 * Defers showText with text captured at construction. A null text is passed on as is.
 */
final class PoiListStringRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final String text;

    PoiListStringRunnable(PoiListActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.showText(text);
    }
}
