/*
 * Shows a list of RequestParams in a subclass-supplied RecyclerView, and turns clicks on its
 * tracking, route and more views into sessionDao changes and EventBus posts. initList builds an
 * empty list, attaches a vertical layout manager and the one lazily created TrackeeListAdapter,
 * opens a progress dialog and calls loadData. reload then hides the dialog, posts a title update
 * and refills the adapter from getItems. The click cases, addTrackee and onEvent share
 * sessionDao.selectedBean, the tracked set and routesById, and applyRouteFlag keeps route flags on
 * UserUi and TagUi beans in step with them.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.adapter.TrackeeListAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * Base for detail screens listing RequestParams in a RecyclerView. Subclasses supply loading,
 * items and the view; this class handles tracking, route and menu clicks for sessionDao.selectedBean.
 */
@EFragment
public abstract class AbstractUiDetailFragment extends ChatFragment implements View.OnClickListener {

    private static String TAG = "AbstractUiDetailFragment";
    /**
     * Search text that addTrackee compares with a bean's unique name to pick what is recorded as
     * searched; may be null.
     */
    public String query;
    /**
     * Passed to the adapter only on its first build, so assigning a new list here later does not
     * rebuild the adapter.
     */
    public ArrayList<RequestParams> listItems;
    /**
     * Null until getAdapter or initList builds it; onClick reads this field directly, so it must
     * exist before any of those clicks arrive.
     */
    public TrackeeListAdapter adapter;

    public AbstractUiDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Runs on the UI thread, so onEvent can call it from whatever thread delivers the event.
     */
    @UiThread
    public void refreshList() {
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Built once from the current listItems, sessionDao and this fragment; later calls return
     * that same instance.
     */
    public final TrackeeListAdapter getAdapter() {

        if (adapter == null) {
            adapter = new TrackeeListAdapter(listItems, sessionDao, this, getContext());
        }
        return adapter;
    }

    /**
     * Order matters: listItems is assigned before getAdapter, so a first build gets the new empty
     * list, and the RecyclerView has its layout manager and adapter before the progress dialog
     * opens and loadData starts.
     */
    public final void initList() {
        listItems = new ArrayList<RequestParams>();

        adapter = getAdapter();
        // One vertical column of rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(mLayoutManager);
        getRecyclerView().setAdapter(adapter);
        // Empties any items an adapter built earlier still holds before loading starts.
        getAdapter().clearItems();
        getAdapter().notifyDataSetChanged();
        showProgressDialog(R.string.please_wait, R.string.loading);
        loadData();
    }

    /**
     * Runs on the UI thread, so a loadData implementation can call it from a background thread
     * once getItems has its data; among the shown methods it is the only one that closes the
     * dialog opened in initList.
     */
    @UiThread
    public void reload() {
        hideProgressDialog();
        // The title update is posted before the list is refilled.
        EventBus.getDefault().post(new Event.UpdateSearchDetailTitle());
        getAdapter().clearItems();
        getAdapter().notifyDataSetChanged();
        // The adapter is cleared first, so this shows exactly what getItems returns, not old rows
        // plus new ones.
        getAdapter().setItems(getItems());
        getAdapter().notifyDataSetChanged();
    }

    public abstract void loadData();

    public abstract List<RequestParams> getItems();

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {

        // Every case except imgMore reads sessionDao.selectedBean, so it must be set before these
        // views can be clicked.
        switch (v.getId()) {
            // Only redraws the rows; no tracking state changes.
            case R.id.detailTracking:
                adapter.notifyDataSetChanged();
                break;
            // A tracked bean just switches to the map and shows it; an untracked one is stored as
            // lastBean, added through addTrackee, and then the map is shown.
            case R.id.viewTracking:
                if (sessionDao.hasTrackee(sessionDao.selectedBean.getTrackeeId())) {
                    EventBus.getDefault().post(new Event.ReplaceMapFragment());
                    EventBus.getDefault().post(new Event.ViewTrackee(sessionDao.selectedBean));
                } else {
                    sessionDao.lastBean = sessionDao.selectedBean;
                    addTrackee(sessionDao.selectedBean);
                    EventBus.getDefault().post(new Event.ReplaceMapFragment());
                }
                break;
            // Toggles tracking: a tracked bean loses its route flag and is removed, then the
            // search tabs refresh; an untracked one is added.
            case R.id.startTracking:
                if (sessionDao.hasTrackee(sessionDao.selectedBean.getTrackeeId())) {
                    // Clears the flag on selectedBean itself, not on the bean that findTrackee
                    // would return.
                    applyRouteFlag(sessionDao.selectedBean, false);
                    ListAdapterBean pickedUi = sessionDao.selectedBean;
                    // removeTrackees takes a list, so the single bean is wrapped in a one-item
                    // list.
                    List<ListAdapterBean> pickedUiList = new ArrayList<ListAdapterBean>();
                    pickedUiList.add(pickedUi);
                    sessionDao.removeTrackees(pickedUiList);
                    EventBus.getDefault().post(new Event.RefreshSearchTabs());

                } else {
                    addTrackee(sessionDao.selectedBean);
                }
                adapter.notifyDataSetChanged();
                break;
            // For a tracked bean, an existing route is cleared, and without one its trackee data
            // is loaded; an untracked bean is added through addTrackee instead.
            case R.id.routeTracking:

                if (sessionDao.hasTrackee(sessionDao.selectedBean.getTrackeeId())) {
                    ListAdapterBean bean = sessionDao.findTrackee(sessionDao.selectedBean.getTrackeeId());
                    // findTrackee may return null; no instanceof then matches and routeFlag stays
                    // false.
                    boolean routeFlag = false;
                    if (bean instanceof UserUi) {
                        if (((UserUi) bean).isRouteFlag()) {
                            routeFlag = true;

                        }
                    } else if (bean instanceof TagUi) {
                        if (((TagUi) bean).isRouteFlag()) {
                            routeFlag = true;
                        }
                    } else if (bean instanceof PoiUi) {
                        if (((PoiUi) bean).isRouteFlag()) {
                            routeFlag = true;
                        }
                    }
                    // Example: a tracked UserUi with routeFlag true takes this branch; its flag
                    // becomes false and its stored route is dropped.
                    if (routeFlag) {
                        applyRouteFlag(bean, false);
                        if (bean != null) {
                            if (sessionDao.hasTrackee(bean.getTrackeeId())) {
                                // routesById is keyed by getId(), while the tracking lookups
                                // use getTrackeeId().
                                sessionDao.routesById.remove(bean.getId());
                                // If this fragment receives the event, its onEvent finds no route
                                // for the id just removed, so it sets the flag to false again and
                                // refreshes the list.
                                EventBus.getDefault().post(new Event.RefreshTrackeeRoutes(bean.getId(), bean.getTrackeeId()));
                            }
                        }
                    } else {
                        if (bean != null) {
                            if (sessionDao.hasTrackee(bean.getTrackeeId())) {
                                // Trackee data is not loaded for names that MessagingHelper treats
                                // as tag channels.
                                if (!MessagingHelper.isTagChannel(bean.getUniqueName())) {
                                    sessionDao.loadTrackeeData(bean);
                                }
                            }
                        }
                    }
                } else {
                    addTrackee(sessionDao.selectedBean);
                }


                adapter.notifyDataSetChanged();
                break;
            // Builds a two-row popup, Save and Share, anchored to the clicked view.
            case R.id.imgMore:
                // The negative value moves the popup 50 px to the left of the anchor; 10 moves it
                // down.
                int horizontalOffset = -50; // px
                int verticalOffset = 10; // px

                ListPopupWindow popupWindow = new ListPopupWindow(getContext());

                ArrayList<Map<String, Object>> itemDataList = new ArrayList<Map<String, Object>>();

                // Each row is a map whose "title" and "icon" keys feed the SimpleAdapter.
                Map<String, Object> item1data = new HashMap<String, Object>();
                item1data.put("title", getResources().getString(R.string.save));
                item1data.put("icon", R.drawable.vector_save);
                itemDataList.add(item1data);

                Map<String, Object> item2data = new HashMap<String, Object>();
                item2data.put("title", getResources().getString(R.string.share));
                item2data.put("icon", R.drawable.vector_share_black);
                itemDataList.add(item2data);

                // The from and to arrays pair by position: "icon" fills imgView and "title" fills
                // txtView in template_search_more.
                SimpleAdapter simpleAdapter = new SimpleAdapter(getContext(), itemDataList, R.layout.template_search_more, new String[]{"icon", "title"}, new int[]{R.id.imgView, R.id.txtView});

                popupWindow.setAdapter(simpleAdapter);
                popupWindow.setAnchorView(v);
                // Width comes from the widest measured row, so the longest title fits.
                popupWindow.setContentWidth(measureContentWidth(simpleAdapter));
                popupWindow.setDropDownGravity(Gravity.RIGHT);
                popupWindow.setVerticalOffset(verticalOffset);
                popupWindow.setHorizontalOffset(horizontalOffset);

                // Item clicks go to ListPopupItemClickListener, which is given this fragment and
                // the window.
                popupWindow.setOnItemClickListener(new ListPopupItemClickListener(this, popupWindow));

                popupWindow.show();

                break;
        }


    }

    /**
     * Sets the flag only on UserUi or TagUi; null and any other type are left unchanged, because
     * instanceof is false for null.
     */
    private static void applyRouteFlag(ListAdapterBean bean, boolean flag) {
        if (bean instanceof UserUi) {
            ((UserUi) bean).setRouteFlag(flag);
        } else if (bean instanceof TagUi) {
            ((TagUi) bean).setRouteFlag(flag);
        }
    }

    /**
     * Does nothing for null. An already tracked bean only gets a toast. Otherwise the bean is
     * tracked, a search term is recorded, its data is loaded unless its name is a tag channel, and
     * the start is logged.
     */
    private void addTrackee(ListAdapterBean bean) {
        if (bean != null) {
            if (!sessionDao.hasTrackee(bean.getTrackeeId())) {
                sessionDao.addTrackee(bean);
                if (bean instanceof TagUi) {
                    // For tags, the trackee id is what gets recorded as searched.
                    sessionDao.addSearchedTrackee(bean.getTrackeeId());
                } else {
                    // Example: with query " ann " and unique name "anna", the trimmed "ann"
                    // differs, so "ann" is recorded; with query " anna ", the unique name "anna"
                    // is recorded.
                    if (query != null && !query.trim().equals(bean.getUniqueName())) {
                        sessionDao.addSearchedTrackee(query.trim());
                    } else {
                        sessionDao.addSearchedTrackee(bean.getUniqueName());
                    }
                }
                if (!MessagingHelper.isTagChannel(bean.getUniqueName())) {
                    sessionDao.loadTrackeeData(bean);
                }
                AnalyticsService.logStartTracking(bean);
            } else {
                ToastLogUtil.showToast(getContext(), R.string.trackee_already_added, 0);
            }
        }
    }

    /**
     * With an id, the route flag follows whether routesById holds an entry for that id, and the
     * list is redrawn. Without an id, a no-route toast shows. A null bean from findTrackee leaves
     * the flags untouched, because applyRouteFlag ignores null.
     */
    public void onEvent(Event.RefreshTrackeeRoutes event) {

        if (event.id != null) {

            ListAdapterBean bean = sessionDao.findTrackee(event.trackeeId);

            if (sessionDao.routesById.get(event.id) != null) {
                applyRouteFlag(bean, true);
            } else {
                applyRouteFlag(bean, false);
            }
            refreshList();
        } else {
            if (sessionDao.findTrackee(event.trackeeId) != null) {
                // The toast shows only while the trackee is still known to sessionDao.
                showMessage(R.string.no_route_found);
            }
        }
    }

    /**
     * Posted to the UI thread, because a toast must be shown from there.
     */
    @UiThread
    public void showMessage(int messageId) {
        ToastLogUtil.showToastRes(getContext(), messageId);
    }

    /**
     * Measures each adapter row at its natural size and returns the widest; an empty adapter gives
     * 0.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        FrameLayout layout = null;

        // UNSPECIFIED with size 0 lets each row report its own preferred size.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            // A row view is reused as convertView only while the view type stays the same, so the
            // adapter never gets a view of another type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // One parent is made lazily and shared, so getView can inflate with layout params.
            if (layout == null) {
                layout = new FrameLayout(getContext());
            }

            itemView = listAdapter.getView(i, itemView, layout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Returns displayName when it is not empty, otherwise the unique name. The branch is chosen by
     * the type of sessionDao.selectedBean, and ui is cast to that type. Returns "" for a null ui
     * or when selectedBean is none of the three types.
     */
    public final String getDisplayName(BaseUi ui) {
        if (ui != null) {
            if (!ValidationUtil.isEmpty(ui.displayName)) {
                return ui.displayName;
            } else if (sessionDao.selectedBean instanceof UserUi) {
                return ((UserUi) ui).getUniqueName();
            } else if (sessionDao.selectedBean instanceof PoiUi) {
                return ((PoiUi) ui).getUniqueName();
            } else if (sessionDao.selectedBean instanceof TagUi) {
                return ((TagUi) ui).getUniqueName();
            }
        }
        return "";
    }

    /**
     * True as soon as any of eight address fields is non-empty, checked from country down to
     * zipCode; false for null or when all are empty.
     */
    public static boolean hasAddress(BaseUi currentTrackee) {
        if (currentTrackee != null) {
            if (!ValidationUtil.isEmpty(currentTrackee.country)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.city)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.county)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.state)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.province)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.town)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.village)) {
                return true;
            } else if (!ValidationUtil.isEmpty(currentTrackee.zipCode)) {
                return true;
            }
        }
        return false;
    }
}
