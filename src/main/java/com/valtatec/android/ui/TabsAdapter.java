/*
 * Keeps a ViewPager of fragment pages and a TabHost in step. Pages are added in call order through
 * addTabWithoutHost, for pages with no tab, and addTab, for tabbed pages. The code assumes three
 * untabbed pages come first, so tab i is page i + 3. Tab changes move the pager through
 * onTabChanged, and page changes move the tab through onPageSelected. The show methods jump
 * straight to fixed page indexes without animation.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.valtatec.android.event.Event;
import com.valtatec.android.util.glide.CustomViewPager;
import com.valtatec.android.util.glide.TabScrollMode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Connects a ViewPager with its associated TabHost. It supplies its own
 * content factory for each tab, listens to changes in tabs and switches to
 * the matching page in the ViewPager whenever the selected tab changes.
 */
public final class TabsAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
  /**
   * Static, so one flag is shared by every adapter instance; getItemPosition reads it and clears
   * it.
   */
  private static boolean forceRefresh = false;
  private final Context context;
  /**
   * One entry per pager page, untabbed pages first; its size is the page count.
   */
  private final ArrayList<TabInfo> tabInfos = new ArrayList<>();
  /**
   * Specs for tabbed pages only, so entry i matches tab i and page i + 3.
   */
  private final ArrayList<TabHost.TabSpec> tabSpecs = new ArrayList<>();
  final TabHost tabHost;
  final CustomViewPager viewPager;
  /**
   * Adapter constructor
   *
   * @param activity associated {@link FragmentActivity}
   * @param context  {@link Context}
   * @param tabHost  {@link TabHost}
   * @param pager    {@link CustomViewPager}
   */
  public TabsAdapter(FragmentActivity activity, Context context, TabHost tabHost, CustomViewPager pager) {
    super(activity.getSupportFragmentManager());
    this.context = context;
    this.tabHost = tabHost;
    this.viewPager = pager;
    // Both sync listeners are wired here, so tab and page stay in step from the first page added.
    this.tabHost.setOnTabChangedListener(this);
    this.tabHost.setClickable(true);
    this.viewPager.setAdapter(this);
    this.viewPager.addOnPageChangeListener(this);
    this.viewPager.setCurrentItem(MainActivity.Map_Fragment);
  }

  @Override
  public final void onTabChanged(String tabId) {
    // With tab index 1 the pager moves to page 4. A pager already on that page does not fire
    // onPageSelected again, and TabHost ignores a repeat selection, so the two listeners do not
    // loop.
    int position = tabHost.getCurrentTab();
    // tab pages follow the three pages that have no tab
    viewPager.setCurrentItem(position + 3);
    // Only AppCompat activities have their options menu rebuilt for the new page; other contexts
    // are left as they are.
    if (context instanceof AppCompatActivity) {
      ((AppCompatActivity) context).supportInvalidateOptionsMenu();
    }
  }

  /**
   * Takes a tab index, not a page index: removing tab 2 drops page 5 from tabInfos, spec 2, and
   * the widget's third child view.
   */
  public final void removeTab(int index) {
    // The widget would keep selecting the removed view: the map tab shows instead.
    if (tabHost.getCurrentTab() == index) {
      tabHost.setCurrentTab(MainActivity.TAB_MAP);
    }
    tabInfos.remove(index + 3);
    tabSpecs.remove(index);
    tabHost.getTabWidget().removeViewAt(index);
    // The relayout and recount must follow the removals so the widget and pager match the
    // shortened lists.
    refreshTabs();
  }

  /**
   * Relayouts and redraws the tab host, then tells the pager its data changed so it reads getCount
   * and getItemPosition again.
   */
  public final void refreshTabs() {
    tabHost.requestLayout();
    tabHost.invalidate();
    notifyDataSetChanged();
  }

  public final void showSearchResults() {
    viewPager.setCurrentItem(MainActivity.Search_Result, false);
    // Signals subscribers on the default EventBus to refresh the search tabs once the pager has
    // moved.
    EventBus.getDefault().post(new Event.RefreshSearchTabs());
    // This replaces the widget's own click handling on the map tab view, so a tap returns to the
    // map even when that tab is already current and onTabChanged would not fire.
    tabHost.getTabWidget().getChildAt(MainActivity.TAB_MAP).setOnClickListener(new MapTabClickListener(this));
  }

  public final void showSearchDetail() {
    viewPager.setCurrentItem(MainActivity.Search_Detail, false);
  }

  public final void showMapFragment() {
    viewPager.setCurrentItem(MainActivity.Map_Fragment, false);
  }

  public final void showHashUsers(){
    viewPager.setCurrentItem(MainActivity.Search_HashUsers, false);
  }
  public final void addTabWithoutHost(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
    tabSpec.setContent(new EmptyTabContentFactory(context));
    String tag = tabSpec.getTag();
    TabInfo info = new TabInfo(tag, clazz, null);
    tabInfos.add(info);
    notifyDataSetChanged();
  }

  /**
   * Adds a page and its tab together; the tab host receives the spec, so tab order follows call
   * order.
   */
  public final void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
    tabSpec.setContent(new EmptyTabContentFactory(context));
    String tag = tabSpec.getTag();
    TabInfo info = new TabInfo(tag, clazz, null);
    tabInfos.add(info);
    tabSpecs.add(tabSpec);
    tabHost.addTab(tabSpec);
    notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    return tabInfos.size();
  }

  @Override
  public final int getItemPosition(Object object) {
    // The flag is cleared on its first read, so only one page per refresh is recreated. Every
    // other page gets the default answer, which keeps it in place.
    if (forceRefresh) {
      forceRefresh = false;
      // POSITION_NONE: the page is recreated
      return -2;
    }
    return super.getItemPosition(object);
  }

  @Override
  public final Fragment getItem(int position) {
    TabInfo info = tabInfos.get(position);
    // Builds a fresh fragment by class name whenever the pager needs the page, so the class must
    // have a public no-argument constructor.
    return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // dummy method
  }

  @Override
  public final void onPageSelected(int position) {
    TabWidget widget = tabHost.getTabWidget();
    final int oldFocusability = widget.getDescendantFocusability();
    // Blocking descendant focus stops the tab change from pulling focus into the tab widget; the
    // old setting is restored at the end.
    widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    // For pages 0 to 2 this index is negative, which TabHost ignores, so the selected tab stays as
    // it was.
    tabHost.setCurrentTab(position - 3);
    // The search pages turn pager swiping off, each with its own scroll mode. Every other page,
    // the map included, allows swiping in map mode.
    if (position == MainActivity.Search_Detail) {
      viewPager.setSwipeConfig(false, TabScrollMode.DETAIL);
    } else if (position == MainActivity.Search_Result) {
      viewPager.setSwipeConfig(false, TabScrollMode.SEARCH);
    } else if (position == MainActivity.Search_HashUsers) {
      viewPager.setSwipeConfig(false, TabScrollMode.DETAIL);
    } else {
      viewPager.setSwipeConfig(true, TabScrollMode.MAP);
    }
    widget.setDescendantFocusability(oldFocusability);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    // dummy method
  }
}
