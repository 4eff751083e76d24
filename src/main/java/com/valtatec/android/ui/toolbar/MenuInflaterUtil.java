package com.valtatec.android.ui.toolbar;

import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Inflates a menu resource into a toolbar menu, optionally with icons shown in the overflow.
 */
public final class MenuInflaterUtil {

    private MenuInflaterUtil() {
    }

    public static void inflateMenu(MenuInflater inflater, Menu menu, boolean showIcons, int menuRes) {
        inflater.inflate(menuRes, menu);
        // A toolbar's menu is a MenuBuilder, which hides the icons of overflow items by default.
        if (showIcons && menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
