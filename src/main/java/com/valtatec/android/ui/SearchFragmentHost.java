package com.valtatec.android.ui;

/**
 * Marker for a host context that the search fragment keeps a reference to
 * while attached.
 */
public interface SearchFragmentHost {

}
