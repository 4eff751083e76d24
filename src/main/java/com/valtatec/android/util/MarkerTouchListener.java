package com.valtatec.android.util;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener for the buttons of a marker's info window. The map shows the window as an image,
 * so MapWrapperLayout hands the touches over; a touch that starts and ends on a button counts as
 * its click for the marker selected last.
 */
public abstract class MarkerTouchListener implements View.OnTouchListener {

    private Marker marker;

    /**
     * Called when the marker's info window is drawn.
     */
    public void onMarkerSelected(Marker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth() && event.getY() >= 0
                && event.getY() <= view.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                boolean click = view.isPressed() && inside;
                view.setPressed(false);
                if (click && marker != null) {
                    // Redraws the window, so the button is shown released.
                    marker.showInfoWindow();
                    onInfoWindowClick(view, marker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inside) {
                    view.setPressed(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                break;
            default:
                break;
        }
        return false;
    }

    protected abstract void onInfoWindowClick(View view, Marker marker);
}
