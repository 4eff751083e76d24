package com.valtatec.android.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment for scrolling screens: each press or drag on the map is reported to the callback,
 * which can stop the scrolling parents from taking the gesture.
 */
public class MapNestedScrolling extends SupportMapFragment {

    private OnTouchCallback callback;

    public void setCallback(OnTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        TouchReportingLayout layout = new TouchReportingLayout(inflater.getContext());
        layout.addView(mapView);
        return layout;
    }

    private final class TouchReportingLayout extends FrameLayout {

        TouchReportingLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (callback != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                callback.onMapTouched();
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
