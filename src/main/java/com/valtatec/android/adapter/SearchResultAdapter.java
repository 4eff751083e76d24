/*
 * RecyclerView adapter for search results. Every row is a SearchResultViewHolder card showing a
 * bean's heading, detail, image, status, privacy lock and type badge, plus buttons whose state
 * reflects whether the dao already tracks the bean. Each bind attaches new listener objects that
 * capture the bean and call back into this adapter's tracking methods or into the overflow popup
 * from showMoreMenu. Tracking state lives in the dao, so after a listener changes it, the listener
 * calls notifyDataSetChanged to redraw the buttons. The bean list is shared by reference with the
 * caller.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.ui.ChatFragment;
import com.valtatec.android.ui.SearchCurrentFragment;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller. dismissBean may remove from it, and the popup listener indexes into
     * it by position.
     */
    protected List<ListAdapterBean> beans;
    protected AppDao dao;
    MessagingService dataManager;
    protected Context context;
    protected ChatFragment host;
    /**
     * Search text. When set, addTrackee may subscribe with it in place of a non-tag bean's unique
     * name.
     */
    public String query;

    @Override
    public final int getItemViewType(int position) {
        // Only one row type exists; onCreateViewHolder ignores the type and always builds a search
        // result card.
        return 1;
    }

    @Override
    public final int getItemCount() {
        return beans.size();
    }

    public SearchResultAdapter(List list, AppDao dao, MessagingService dataManager, Context context, ChatFragment host) {
        beans = list;
        this.dao = dao;
        this.dataManager = dataManager;
        this.context = context;
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder vh = null;
            View searchContact = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_searchresult, parent, false);
            vh = new SearchResultViewHolder(SearchResultAdapter.this, searchContact);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultViewHolder) {
            SearchResultViewHolder vh = (SearchResultViewHolder)holder;
            // Reads the bean at the position being bound.
            ListAdapterBean bean = beans.get(position);

            vh.titleText.setText(bean.getHeading());
            vh.descriptionText.setText(bean.getDetail());
            dao.displayOptions.displayImage(vh.titleImage, bean.getImageProfileUrl());

            // The status line is shown only for non-blank status text. statusType 0, 2 and 1
            // select the available, not-available and busy icon and colour.
            if(ValidationUtil.isNotBlank(bean.getStatus())) {
                // recycled views may have had the status hidden
                vh.statusText.setVisibility(View.VISIBLE);
                if (((BaseUi) bean).statusType != null && ((BaseUi) bean).statusType == 0) {
                    vh.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_available,0,0,0);
                    vh.statusText.setTextColor(context.getResources().getColor(R.color.H));
                } else if (((BaseUi) bean).statusType != null && ((BaseUi) bean).statusType == 2) {
                    vh.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_notavailable,0,0,0);
                    vh.statusText.setTextColor(context.getResources().getColor(R.color.I));
                } else if (((BaseUi) bean).statusType != null && ((BaseUi) bean).statusType == 1) {
                    vh.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_busy,0,0,0);
                    vh.statusText.setTextColor(context.getResources().getColor(R.color.J));
                }
                vh.statusText.setText(bean.getStatus());
            } else {
                vh.statusText.setVisibility(View.GONE);
            }

            // The lock is cleared explicitly for public beans because the holder may have been
            // recycled from a private one.
            if(bean.isPrivateBean()){
                vh.privateIcon.setImageResource(R.drawable.lock);
            } else {
                vh.privateIcon.setImageDrawable(null);
            }

            // The badge and top line colour follow the bean type. Users get the user colour and
            // label, and tags use a separate colour when isTagChannel accepts the unique name. Any
            // other type is drawn like a plain tag.
            if(bean instanceof UserUi) {
                vh.topLine.setBackgroundColor(context.getResources().getColor(R.color.userTitle));
                vh.extraText.setBackgroundResource(R.drawable.diagonal_cut_rec_skyblue);
                vh.extraText.setText(context.getResources().getString(R.string.user));
            } else if(bean instanceof  TagUi){
                if(MessagingHelper.isTagChannel(bean.getUniqueName())){
                    vh.topLine.setBackgroundColor(context.getResources().getColor(R.color.hashtagTitle));
                    vh.extraText.setBackgroundResource(R.drawable.diagonal_cut_rec_brown);
                } else {
                    vh.topLine.setBackgroundColor(context.getResources().getColor(R.color.tagTitle));
                    vh.extraText.setBackgroundResource(R.drawable.diagonal_cut_rec_blue);
                }
                vh.extraText.setText(context.getResources().getString(R.string.tag));
            } else {
                vh.topLine.setBackgroundColor(context.getResources().getColor(R.color.tagTitle));
                vh.extraText.setBackgroundResource(R.drawable.diagonal_cut_rec_blue);
                vh.extraText.setText(context.getResources().getString(R.string.tag));
            }

            // A non-blank extra text replaces the type label set above and keeps the badge
            // background.
            if(ValidationUtil.isNotBlank(((BaseUi)bean).getExtra())){
                vh.extraText.setText(((BaseUi)bean).getExtra());
            }

            // Button state is recomputed from the dao on each bind. Tracked beans show
            // stop-tracking and a pressed start button. The route button follows the route flag of
            // the dao's stored copy, found by trackee id, not the flag of this list bean.
            if ( dao.hasTrackee(bean.getTrackeeId())) {
                vh.startTrackingText.setText(R.string.btn_stoptracking);
                vh.startTrackingButton.setSelected(true);
                vh.startTrackingButton.setPressed(true);
                if(isRouted(dao.findTrackee(bean.getTrackeeId()))){
                    vh.routeTrackingButton.setSelected(true);
                    vh.routeTrackingButton.setPressed(true);
                } else{
                    vh.routeTrackingButton.setSelected(false);
                    vh.routeTrackingButton.setPressed(false);
                }
            } else {
                vh.startTrackingText.setText(R.string.btn_starttracking);
                vh.startTrackingButton.setSelected(false);
                vh.startTrackingButton.setPressed(false);
                vh.routeTrackingButton.setSelected(false);
                vh.routeTrackingButton.setPressed(false);
            }

            // New listeners are attached on every bind so they capture the bean now shown in this
            // possibly recycled holder.
            vh.startTrackingButton.setOnClickListener(new ToggleTrackingClickListener(this, bean));
            vh.routeTrackingButton.setOnClickListener(new TrackingButtonClickListener(this, bean));
            vh.viewTrackingButton.setOnClickListener(new ViewTrackeeClickListener(this, bean));
                vh.detailTrackingButton.setOnClickListener(new HashUserClickListener(this, bean));
            vh.moreButton.setOnClickListener(new MoreMenuClickListener(this, holder));
        }
    }

    /**
     * Sets the route flag on UserUi and TagUi beans; null and other types are ignored.
     */
    public static  void setRouted(ListAdapterBean bean, boolean isRouted){
        if (bean != null){
            if(bean instanceof UserUi){
                ((UserUi)bean).setRouteFlag(isRouted);
            } else if(bean instanceof TagUi){
                ((TagUi)bean).setRouteFlag(isRouted);
            }
        }
    }

    /**
     * Reads the route flag of a UserUi or TagUi bean; null or any other type counts as not routed.
     */
    public static boolean isRouted(ListAdapterBean bean){
        boolean isRouted = false;
        if(bean instanceof UserUi){
            isRouted = ((UserUi)bean).isRouteFlag();
        } else if(bean instanceof TagUi){
            isRouted = ((TagUi)bean).isRouteFlag();
        }
        return isRouted;
    }

    /**
     * Reloads trackee data only for a bean the dao already tracks and whose unique name
     * isTagChannel rejects; otherwise it does nothing. The route button calls it for a tracked
     * bean that is not routed.
     */
    public final void startTrackingBean(ListAdapterBean bean) {

        if (bean != null) {
            if (dao.hasTrackee(bean.getTrackeeId())) {
                if ( !MessagingHelper.isTagChannel(bean.getUniqueName())  ) {
                    dao.loadTrackeeData(bean);
                }
            }
        }
    }

    /**
     * Starts tracking a bean the dao does not yet hold; a known trackee id only shows a toast.
     * After storing the bean, it logs last seen, subscribes on the messaging service, loads data
     * and logs the analytics event.
     */
    public final void addTrackee(ListAdapterBean bean) {

        if (bean != null) {
            if (dao.hasTrackee(bean.getTrackeeId())) {
                ToastLogUtil.showToast(context, R.string.trackee_already_added, Toast.LENGTH_SHORT);
            } else {
                dao.storeTrackeeBean(bean);
                if(bean instanceof TagUi){
                    // TagUi beans pass their id as the first logLastSeen argument and subscribe by
                    // trackee id; other beans pass the id as the second argument.
                    dao.logLastSeen(bean.getId().toString(),"");
                    dao.messagingService.subscribeTrackee(bean.getTrackeeId());
                } else {
                    dao.logLastSeen("", bean.getId().toString());
                    // A set query that differs from the unique name after trimming wins. For
                    // example, query " bob " with unique name "alice" subscribes "bob", while
                    // query " alice " falls through to subscribe "alice".
                    if(query != null && !query.trim().equals(bean.getUniqueName())){
                        dao.messagingService.subscribeTrackee(query.trim());
                    } else{
                        dao.messagingService.subscribeTrackee(bean.getUniqueName());
                    }
                }
                // Data is loaded for each new non-channel bean, which is the same rule
                // startTrackingBean uses.
                if ( !MessagingHelper.isTagChannel(bean.getUniqueName())  ) {
                    dao.loadTrackeeData(bean);
                }
                AnalyticsService.logStartTracking(bean);
            }
        }
    }

    /**
     * Stops tracking one bean through the dao's list-based removal. The result row is also removed
     * only when the host is a SearchCurrentFragment; other hosts keep the row, which then redraws
     * as untracked.
     */
    public final void dismissBean (ListAdapterBean bean) {
        List<ListAdapterBean> removedBeans = new ArrayList<>();
        removedBeans.add(bean);
        dao.removeTrackees(removedBeans);
        if(host instanceof SearchCurrentFragment) {
            beans.remove(bean);
        }
        EventBus.getDefault().post(new Event.RefreshSearchTabs());
    }

    /**
     * Acts only when the bean is a known trackee. routesById is keyed by the bean's id.
     */
    public final void removeRoute(ListAdapterBean bean) {
        if (bean != null) {
            if (dao.hasTrackee(bean.getTrackeeId())) {
                // The route is dropped before the refresh event is posted; that event carries both
                // the id and the trackee id.
                dao.routesById.remove(bean.getId());
                EventBus.getDefault().post(new Event.RefreshTrackeeRoutes(bean.getId(), bean.getTrackeeId()));
            }

        }
    }

    /**
     * Builds a two-row popup anchored to the row's more button. The row order fixes the indexes
     * MoreMenuItemClickListener handles: 0 is save and 1 is share.
     */
    void showMoreMenu(View anchor, int position) {
        ListPopupWindow list = new ListPopupWindow(context);
        List menuItems = new ArrayList();

        Map<String, Object> title1 = new HashMap<>();
        title1.put("title", context.getResources().getString(R.string.save));
        title1.put("icon", R.drawable.vector_save);
        menuItems.add(title1);

        Map<String, Object> title2 = new HashMap<>();
        title2.put("title", context.getResources().getString(R.string.share));
        title2.put("icon", R.drawable.vector_share_black);
        menuItems.add(title2);

        // SimpleAdapter binds each map's "icon" value to imgView and its "title" value to txtView.
        SimpleAdapter mAdapter = new SimpleAdapter(context, menuItems, R.layout.template_search_more,
                new String[] { "icon", "title" }, new int[] {R.id.imgView, R.id.txtView});

        list.setAdapter(mAdapter);
        list.setAnchorView(anchor);
        // The width is measured from every row so the longest label fits.
        list.setContentWidth(measureContentWidth(mAdapter));
        list.setDropDownGravity(Gravity.RIGHT);
        list.setVerticalOffset(10);
        list.setHorizontalOffset(-50);
        list.setOnItemClickListener(
                new MoreMenuItemClickListener(this, list, position));
        list.show();
    }

    // Width of the widest item view, used as the popup's content width
    private int measureContentWidth(ListAdapter adapter) {
        int width = 0;
        View measureView = null;
        int type = 0;
        int count = adapter.getCount();
        FrameLayout parent = null;
        // UNSPECIFIED specs let each row report its natural width without constraints.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view of another type cannot be reused as convertView, so a type change makes
            // getView inflate anew.
            if (positionType != type) {
                type = positionType;
                measureView = null;
            }
            // One FrameLayout parent is created lazily and shared, giving getView a parent to
            // inflate against.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            measureView = adapter.getView(i, measureView, parent);
            measureView.measure(widthMeasureSpec,heightMeasureSpec);
            int w = measureView.getMeasuredWidth();
            // Keeps the maximum; for example, rows of 120 and 180 pixels give 180. An empty
            // adapter yields 0.
            width = w > width ? w : width;
        }
        return width;
    }
}
