package com.valtatec.android.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tab indicators in the TabHost instead of its TabWidget;
 * these shadows shadow nothing, so TabHost runs the framework's code as on a device.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** The same for its TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
