/*
 * Empty interface; SearchSavedFragment keeps an attaching context that implements it as callbacks.
 */
package com.valtatec.android.ui;

public interface SearchSavedHost {
}
