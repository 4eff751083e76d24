/*
 * Backs a view pager with tabs built from fragment classes, keeping each tab's descriptor and its
 * title in two parallel lists. addTab and clearTabs change both lists together, so an index in one
 * names the same tab in the other.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentPagerAdapter {

	private final List<TabInfo> tabs = new ArrayList<TabInfo>();
	private final List<String>  titles = new ArrayList<String>();
	private Context context;

	public FragmentTabAdapter(FragmentManager manager, Context context) {
		super(manager);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
        // A new fragment is made from the tab's class name with no arguments. The pager base class
        // asks for it only when it holds no fragment for that position yet.
        fragment = Fragment.instantiate(
                context, tabs.get(position).fragmentClass.getName(), null);
        return fragment;
	}

	@Override
	public int getCount() {
		return tabs.size();
	}
	
    public void addTab(TabInfo tab, String title) {
        tabs.add(tab);
        titles.add(title);
    }
    
    public void clearTabs() {
        tabs.clear();
        titles.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
