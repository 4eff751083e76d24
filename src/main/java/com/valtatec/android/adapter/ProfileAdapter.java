/*
 * RecyclerView adapter for the profile screen, where each RequestParams row carries its own view
 * type: 3 for an image row, 5 for an editable name row and -1 for a separator. onCreateViewHolder
 * maps the type to a layout and holder. onBindViewHolder fills the image and text rows and
 * attaches click listeners that post upload events or call back into the owning ProfileActivity.
 * The list reference is shared with the caller rather than copied, so clearing items empties the
 * caller's list too.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.ui.ProfileActivity;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

public final class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<RequestParams> items;
    protected AppDao dao;
    protected Context context;
    protected ListAdapterBean currentItem;
    protected ProfileActivity activity;

    public ProfileAdapter(ProfileActivity activity, List<RequestParams> items, AppDao dao, Context context) {
        this.items = items;
        this.dao = dao;
        this.context = context;
        // Captured once. Later reassignment of dao.selectedBean is not reflected here.
        currentItem = dao.selectedBean;
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position) {
        // The row's own type field is the view type, so every type in the list must be one that
        // onCreateViewHolder handles.
        return this.getItem(position).type;
    }

    public final RequestParams getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void clearItems() {
        // Clears the list object that was passed in, not a copy, then asks the RecyclerView to
        // rebind everything.
        items.clear();
        notifyDataSetChanged();
    }

    public final void setItems(List list) {
        // The given list is used directly without a copy and must hold RequestParams rows with
        // supported types.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 3:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_bean_mix_icon_item, parent, false);
                viewHolder = new ProfileItemViewHolder(this, v1);
                break;
            case 5:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_bean_profile_edit_item, parent, false);
                viewHolder = new ProfileEditViewHolder(this, v2);
                break;
            case -1:
                View v6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_bean_separator_item, parent, false);
                viewHolder = new SeparatorViewHolder(this, v6);
                break;
            default:
                // Any type other than 3, 5 or -1 fails fast here instead of producing a null
                // holder.
                throw new RuntimeException("there is no type that matches the type" + viewType + " + make sure your using types correctly");
        }
        return viewHolder;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestParams item = getItem(position);
        if (holder instanceof ProfileItemViewHolder) {
            ProfileItemViewHolder itemViewHolder = ((ProfileItemViewHolder) holder);
            // A value starting with an underscore is treated as a local image name; anything else,
            // including null, goes to displayImage.
            if (item.value != null && item.value.startsWith("_"))
                dao.displayOptions.loadLocalImage(item.value, itemViewHolder.mainImage);
            else
                dao.displayOptions.displayImage(itemViewHolder.mainImage, item.value);

            if (item.extra2 != null && item.extra2.startsWith("_"))
                dao.displayOptions.loadLocalImage(item.extra2, itemViewHolder.markerImage);
            else
                dao.displayOptions.displayMarkerIcon(itemViewHolder.markerImage, item.extra2);

            // A blank name uses INVISIBLE rather than GONE, so the view keeps its space in the
            // layout.
            if (ValidationUtil.isNotBlank(item.extra3)) {
                itemViewHolder.nameView.setText(item.extra3);
                itemViewHolder.nameView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.nameView.setVisibility(View.INVISIBLE);
            }

            if (ValidationUtil.isNotBlank(item.extra4)) {
                itemViewHolder.valueView.setText(item.extra4);
                itemViewHolder.valueView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.valueView.setVisibility(View.INVISIBLE);
            }
            // New listeners are created on each bind so a recycled holder always acts on the item
            // it currently shows.
            itemViewHolder.changeMainImageButton.setOnClickListener(new ProfileMainImageClickListener(this, item));
            itemViewHolder.changeMarkerImageButton.setOnClickListener(new ProfileMarkerImageClickListener(this, item));
        } else if (holder instanceof ProfileEditViewHolder) {
            ProfileEditViewHolder topViewHolder = ((ProfileEditViewHolder) holder);
            topViewHolder.nameView.setText(item.name);
            // The listener keeps the holder rather than the position and reads the adapter
            // position at click time, so moves after binding are respected.
            topViewHolder.layout.setOnClickListener(new ProfileHolderClickListener(this, holder));
        }
    }
}
