package com.valtatec.android.util.glide;

/**
 * Swipe directions CustomViewPager allows while paging is turned off, and the mode of each kind of
 * page.
 */
public final class TabScrollMode {

    public static final int ALL = 0;
    public static final int NONE = 1;
    public static final int NEXT_ONLY = 2;
    public static final int PREVIOUS_ONLY = 3;

    /**
     * Map and tab pages swipe freely.
     */
    public static final int MAP = ALL;
    /**
     * The search result page stays until a result or tab is picked.
     */
    public static final int SEARCH = NONE;
    /**
     * Detail pages swipe back only.
     */
    public static final int DETAIL = PREVIOUS_ONLY;

    private TabScrollMode() {
    }
}
