/*
 * Stand-in for MultiChoiceAdapter's MultiChoiceBaseAdapter (com.manuelpeinado.multichoiceadapter
 * 3.x on the native ActionMode; not served). A list adapter whose items can be checked: a long
 * click checks an item, and while any item is checked the list runs an action mode (this adapter is
 * its callback) and a click toggles the item instead of going to the item click listener. The
 * action mode starts with the first checked item and finishes when the last one is unchecked;
 * finishing it unchecks everything. The checked ids survive save(Bundle) and the constructor.
 */
package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.Set;

public abstract class MultiChoiceBaseAdapter extends BaseAdapter
        implements ActionMode.Callback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String BUNDLE_KEY = "mca__selection";

    private final Set<Long> checkedItems = new HashSet<>();
    private AdapterView<? super MultiChoiceBaseAdapter> adapterView;
    private AdapterView.OnItemClickListener itemClickListener;
    private ActionMode actionMode;

    public MultiChoiceBaseAdapter(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            long[] ids = savedInstanceState.getLongArray(BUNDLE_KEY);
            if (ids != null) {
                for (long id : ids) {
                    checkedItems.add(id);
                }
            }
        }
    }

    public void setAdapterView(AdapterView<? super MultiChoiceBaseAdapter> adapterView) {
        this.adapterView = adapterView;
        adapterView.setAdapter(this);
        adapterView.setOnItemClickListener(this);
        adapterView.setOnItemLongClickListener(this);
        if (!checkedItems.isEmpty()) {
            startActionMode();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public Context getContext() {
        return adapterView != null ? adapterView.getContext() : null;
    }

    public void save(Bundle outState) {
        long[] ids = new long[checkedItems.size()];
        int i = 0;
        for (long id : checkedItems) {
            ids[i++] = id;
        }
        outState.putLongArray(BUNDLE_KEY, ids);
    }

    // Checked items

    public void setItemChecked(long itemId, boolean checked) {
        if (checked) {
            checkedItems.add(itemId);
        } else {
            checkedItems.remove(itemId);
        }
        if (!checkedItems.isEmpty() && actionMode == null) {
            startActionMode();
        } else if (checkedItems.isEmpty() && actionMode != null) {
            actionMode.finish();
        } else if (actionMode != null) {
            actionMode.invalidate();
        }
        notifyDataSetChanged();
    }

    public boolean isChecked(long itemId) {
        return checkedItems.contains(itemId);
    }

    public Set<Long> getCheckedItems() {
        return new HashSet<>(checkedItems);
    }

    public int getCheckedItemCount() {
        return checkedItems.size();
    }

    // Action mode

    private void startActionMode() {
        if (adapterView != null) {
            actionMode = adapterView.startActionMode(this);
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        } else {
            checkedItems.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        checkedItems.clear();
        notifyDataSetChanged();
    }

    // Clicks

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!checkedItems.isEmpty()) {
            setItemChecked(id, !isChecked(id));
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        setItemChecked(id, !isChecked(id));
        return true;
    }

    // Views

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getViewImpl(position, convertView, parent);
        view.setActivated(isChecked(getItemId(position)));
        return view;
    }

    protected abstract View getViewImpl(int position, View convertView, ViewGroup parent);
}
