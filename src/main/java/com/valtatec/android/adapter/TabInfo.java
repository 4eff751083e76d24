/*
 * Describes one pager tab by the fragment class it is built from; FragmentTabAdapter reads only
 * the package-visible fragmentClass.
 */
package com.valtatec.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
    
    private Fragment fragment;
    Class<?> fragmentClass;
    private final Bundle arguments;
    
    public TabInfo(Fragment fragment,
    		Class<?> fragmentClass, 
    		Bundle arguments) {
    	this.fragment = fragment;
    	this.fragmentClass = fragmentClass;
    	this.arguments = null;

    }
	
}
