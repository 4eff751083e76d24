/*
 * Abstract base for checkable lists of ListAdapterBean rows, built on MultiChoiceBaseAdapter,
 * which tracks checked rows and drives a contextual action mode. Each row is inflated from a
 * per-item layout and filled with heading, detail, footer and an image shown through the dao's
 * display options. Subclasses supply the action menu and may override the layout, header detection
 * and image URL. Item ids are positions, so the checked ids reported by the base class are list
 * indexes, which getCheckedBeans maps back to beans. Each removal method notifies the view and
 * then closes the action mode.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.data.RequestParams;
import com.valtatec.model.common.ListAdapterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class MultiChoiceListAdapter extends MultiChoiceBaseAdapter {

    /**
     * Raw list holding ListAdapterBean instances; getBean casts each element when it is read.
     */
    protected List items;
    protected AppDao dao;
    MessagingService dataManager;
    protected Context context;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public MultiChoiceListAdapter(Bundle savedInstanceState, List items, AppDao dao, MessagingService dataManager, Context context) {
        super(savedInstanceState);
        this.items = items;
        this.dao = dao;
        this.dataManager = dataManager;
        this.context = context;

    }

    @Override
    protected View getViewImpl(int position, View convertView, ViewGroup parent) {
        final ListAdapterBean item = getBean(position);
        ViewGroup view;
        // The layout is chosen only when inflating, so a recycled view keeps the layout of the
        // item it was first made for.
        if (convertView == null) {
            final int layoutId = getLayoutId(item);
            getContext();
            view = (ViewGroup)LayoutInflater.from(context).inflate(layoutId, parent, false);
        } else {
            view = (ViewGroup) convertView;
        }
        bindView(view, item);
        return view;
    }

    protected void bindView(ViewGroup view, final ListAdapterBean item) {
        // Section headers, null items and null views are returned untouched, with no fields set.
        if (isSectionHeader(item) || item == null || view == null) {
            return;
        }

        TextView titleText;
        titleText = ((TextView) (view.findViewById(R.id.tvHeading)));
        // Each text is passed through RequestParams.parsePair with its field key, and only the
        // parsed value is shown.
        titleText.setText(RequestParams.parsePair("heading", item.getHeading()).getValue());

        TextView detailText;
        detailText = ((TextView) (view.findViewById(R.id.tvDetail)));
        detailText.setText(RequestParams.parsePair("detail",item.getDetail()).getValue());

        TextView footerText = (TextView) (view.findViewById(R.id.tvFooter));
        footerText.setText(RequestParams.parsePair("footer", item.getFooter()).getValue());

        ImageView userImg;
        userImg = (ImageView) (view.findViewById(R.id.ivImage));
        dao.displayOptions.displayImage(userImg, getImageUrl(item));

    }

    public boolean isSectionHeader(ListAdapterBean item) {
        return false;
    }

    protected int getLayoutId(ListAdapterBean item) {
        return R.layout.common_list_item;
    }

    public abstract int getMenuResId();

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // -1 means the subclass has no menu. Returning true still starts the action mode, just
        // without menu items.
        if(-1 != getMenuResId()) {
            actionMode.getMenuInflater().inflate(getMenuResId(), menu);
        }
        return true;
    }

    public String getImageUrl(ListAdapterBean item) {
        return item.getImageProfileUrl();
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        super.onDestroyActionMode(actionMode);
    }

    @Override
    public void finishActionMode() {
        super.finishActionMode();
    }

    /**
     * Checked beans are collected before the list changes, because the checked positions would
     * point at other rows after removal.
     */
    public final void removeChecked() {
        List<ListAdapterBean> checkedItems = getCheckedBeans();
        items.removeAll(checkedItems);
        notifyDataSetChanged();
        finishActionMode();
    }

    public final void removeItem(ListAdapterBean item) {
        items.remove(item);
        notifyDataSetChanged();
        finishActionMode();
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
        finishActionMode();
    }

    public final List<ListAdapterBean> getItems() {
        return items;
    }

    public final List<ListAdapterBean> getCheckedBeans() {
        List<ListAdapterBean> checkedItems = new ArrayList<ListAdapterBean>(
                getCheckedItemCount());
        Set<Long> checkedIds = getCheckedItems();
        for (long i : checkedIds) {
            // Ids outside the current list are dropped. For example, checked ids {0, 5} over three
            // items give only the first bean.
            if(i >= 0 && i < items.size()) {
                checkedItems.add((ListAdapterBean) items.get((int) i));
            }
        }
        return checkedItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public final void setItems(List itemList) {
        // An existing list is cleared and refilled in place, so anything else holding that list
        // sees the new contents. Only a null list is replaced by the argument itself.
        if (items != null) {
            items.clear();
            items.addAll(itemList);
        } else {
            items = itemList;
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setItems, this swaps in the given list object itself.
     */
    public final void replaceItems(List items) {
        this.items = null;
        this.items = items;
        notifyDataSetChanged();
    }

    public ListAdapterBean getBean(int position) {
        return (ListAdapterBean) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, and checked-item ids depend on this.
        return position;
    }

}
