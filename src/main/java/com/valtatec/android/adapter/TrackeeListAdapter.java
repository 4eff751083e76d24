/*
 * Drives a RecyclerView of mixed rows from a list of RequestParams. Each item's type field picks a
 * holder class and layout in onCreateViewHolder, and onBindViewHolder then fills that holder from
 * the item's fields. Holders keep a reference to this adapter and read its context, typeface,
 * dataAccess and nested list data when they are built, so the route POI and vehicle feature data
 * must be set before those rows appear. Every clickable view that is bound gets the same click
 * listener passed to the constructor.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;

import java.util.List;

/**
 * Adapter that shows each list item with the holder of its view type.
 */

public final class TrackeeListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies image loading, the selected bean and the trackee lookups used while binding.
     */
    protected  AppDao dataAccess;
    protected  Context context;
    /**
     * Loaded once in the constructor; the add-tracker and POI map holders apply it to their
     * buttons.
     */
    protected Typeface typeface;
    /**
     * Attached to every clickable view the adapter binds, so it must work out which view was
     * clicked.
     */
    protected  View.OnClickListener clickListener;

    /**
     * The backing list: its order and size are the row order and count, and each element's type
     * decides the kind of row.
     */
    protected  List<RequestParams> items;
    /**
     * These stay null until setRoutePois or setVehicleFeatures runs. The holders that read them
     * take the references when they are created.
     */
    List<PoiUi> poiList=null;
    String routeName=null;
    List<VehicleUi.VFeature> vehicleFeatures=null;
    /**
     * The list is kept by reference. The shared typeface is built once from the asset path
     * "fonts/" plus the name held in the roboto_medium string resource.
     */
    public TrackeeListAdapter(List<RequestParams> items,  AppDao dataAccess, View.OnClickListener clickListener, Context context) {
        this.items = items;
        this.dataAccess = dataAccess;
        this.context = context;
        this.clickListener = clickListener;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getResources().getString(R.string.roboto_medium));
    }



    @Override
    public int getItemViewType(int position) {
        // The type field is returned unchanged, so it must be one of the codes handled in
        // onCreateViewHolder, or creation throws.
        return getItem(position).type;
    }
    private RequestParams getItem(int position){
        return items.get(position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Clears the caller's own list object in place, because the constructor and setItems store the
     * reference they are given.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Takes a raw List, so an element that is not a RequestParams fails only later, when getItem
     * returns it during layout or binding.
     */
    public void setItems(List items) {
        this.items=items;
        notifyDataSetChanged();
    }
    /**
     * Does not notify the adapter: the values reach only RoutePoisHolder instances created
     * afterwards.
     */
    public void setRoutePois(List<PoiUi> poiList, String routeName){
        this.poiList=poiList;
        this.routeName=routeName;
    }
    /**
     * Does not notify either; only RoutePoisGridHolder instances created afterwards see the new
     * list.
     */
    public void setVehicleFeatures(List<VehicleUi.VFeature> vehicleFeatures){
        this.vehicleFeatures=vehicleFeatures;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, so RecyclerView attaches the view itself
        // while the parent's layout params still apply.
        if(viewType==3){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_header_item, parent, false);
            return new HeaderItemHolder(this,view);
        }else if(viewType==8){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_trackee_functions, parent, false);
            return new TrackeeFunctionsHolder(this,view);
        }else if(viewType==1){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_setting_item, parent, false);
            return new SettingHolder(this,view);
        }else if(viewType==2){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_name_value_item, parent, false);
            return new NameValueHolder(this,view);
        }else if(viewType==7){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_name_value_horizontal, parent, false);
            return new NameValueHorizontalHolder(this,view);
        }else if(viewType==10){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_route_pois, parent, false);
            // Types 10 and 14 share the route POIs layout. Type 10 gets a vertical list over
            // poiList, and type 14 gets a two-column grid over vehicleFeatures.
            return new RoutePoisHolder(this,view);
        }else if(viewType==14){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_route_pois, parent, false);
            return new RoutePoisGridHolder(this,view);
        }else if(viewType==11) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_poi_location, parent, false);
            return new PoiMapHolder(this,view);
        }else if(viewType==12){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.template_twitter_timeline, parent, false);
            // Types 12 and 13 share the timeline template but get different holders, each with its
            // own touch listener class.
            return new TimelineRouteHolder(this,view);
        }else if(viewType==13) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.template_twitter_timeline, parent, false);
            return new TimelineHolder(this,view);
        }else if(viewType==9){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_addtracker, parent, false);
            return new AddTrackerHolder(this,view);
        }else if(viewType==16){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_separator_space, parent, false);
            // Types 16 and -1 both use SpacerHolder, with a space layout and a separator layout
            // respectively.
            return new SpacerHolder(this,view);
        }else if(viewType==-1){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_bean_separator_item,parent,false);
            return new SpacerHolder(this,view);
        }else if(viewType==15){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.template_header_block,parent,false);
            return new HeaderHolder(this,view);
        }
        else {
            // Any code not listed above throws. For example, type 0, 4, 5 or 6 ends here with a
            // RuntimeException that includes the code.
            throw new RuntimeException("there is no type that matches the type"
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding chooses by holder class, not by view type. Route POI, grid and timeline holders
        // get nothing here because their content is set at creation.
        RequestParams dataObject = getItem(position);
        if (holder instanceof HeaderItemHolder) {
            HeaderItemHolder headerHolder=(HeaderItemHolder) holder;
            // Picture header
            if (dataObject.value != null && dataObject.value.startsWith("_")) {
                dataAccess.displayOptions
                        .loadLocalImage(dataObject.value,headerHolder.titleImage);
            } else {
                dataAccess.displayOptions.displayImage(headerHolder.titleImage,
                        dataObject.value);
            }
            // Profile Picture
            if (dataObject.extra2 != null && dataObject.extra2.startsWith("_")) {
                dataAccess.displayOptions
                        .loadLocalImage(dataObject.extra2,headerHolder.userImage);
            } else {
                dataAccess.displayOptions.displayImage(headerHolder.userImage,
                        dataObject.extra2);
            }
            // Name
            if (ValidationUtil.isNotBlank(dataObject.extra3)) {
                headerHolder.nameText.setText(dataObject.extra3);
                headerHolder.nameText.setVisibility(View.VISIBLE);
            } else {
                headerHolder.nameText.setVisibility(View.INVISIBLE);
            }
            // Value
            if (ValidationUtil.isNotBlank(dataObject.extra4)) {
                headerHolder.valueText.setText(dataObject.extra4);
                headerHolder.valueText.setVisibility(View.VISIBLE);
            } else {
                headerHolder.valueText.setVisibility(View.INVISIBLE);
            }
        }else if(holder instanceof TrackeeFunctionsHolder){
            TrackeeFunctionsHolder TrackeeFunctionsHolder=(TrackeeFunctionsHolder)holder;
            // This row reflects dataAccess.selectedBean, not the item at this position, so
            // currentTrackee must be set before binding.
            if (dataAccess.hasTrackee(dataAccess.selectedBean.getTrackeeId())) {
                TrackeeFunctionsHolder.startTrackingText.setText(context.getResources()
                        .getString(R.string.btn_stoptracking));
                TrackeeFunctionsHolder.startTrackingLayout.setSelected(true);
                // Show Route flag
                ListAdapterBean bean = dataAccess.findTrackee(dataAccess.selectedBean.getTrackeeId());
                boolean isRoute = false;
                if (bean instanceof UserUi) {
                    isRoute = (((UserUi) bean).isRouteFlag());
                } else if (bean instanceof TagUi) {
                    isRoute = (((TagUi) bean).isRouteFlag());
                } else if (bean instanceof PoiUi) {
                    isRoute = (((PoiUi) bean).isRouteFlag());
                }
                // Both branches set the state explicitly because a recycled holder may still carry
                // the previous row's selection.
                if (isRoute) {
                    TrackeeFunctionsHolder.routeTrackingLayout.setSelected(true);
                }else{
                    TrackeeFunctionsHolder.routeTrackingLayout.setSelected(false);
                }
            } else {
                TrackeeFunctionsHolder.startTrackingText.setText(context.getResources()
                        .getString(R.string.btn_starttracking));
                TrackeeFunctionsHolder.startTrackingLayout.setSelected(false);
                TrackeeFunctionsHolder.routeTrackingLayout.setSelected(false);
            }
            // The listeners are set again on every bind; this repeats the same assignment and has
            // no other effect.
            TrackeeFunctionsHolder.startTrackingLayout.setOnClickListener(clickListener);
            TrackeeFunctionsHolder.viewTrackingLayout.setOnClickListener(clickListener);
            TrackeeFunctionsHolder.routeTrackingLayout.setOnClickListener(clickListener);
            TrackeeFunctionsHolder.detailTrackingLayout.setOnClickListener(clickListener);
            TrackeeFunctionsHolder.moreImage.setOnClickListener(clickListener);
        }else if(holder instanceof NameValueHolder){
           NameValueHolder nameValueHolder=(NameValueHolder)holder;

            // A blank value sets empty text so that a recycled row does not keep the previous
            // item's value.
            if (ValidationUtil.isNotBlank(dataObject.value)) {
                 nameValueHolder.valueText.setText(dataObject.value);
            } else {
                 nameValueHolder.valueText.setText("");
            }
        }else if(holder instanceof NameValueHorizontalHolder){

            NameValueHorizontalHolder nameValueHorizontalHolder=(NameValueHorizontalHolder)holder;
            if (ValidationUtil.isNotBlank(dataObject.name)) {
                nameValueHorizontalHolder.nameText.setText(dataObject.name);

            } else {
                nameValueHorizontalHolder.nameText.setText("");
            }
            if (ValidationUtil.isNotBlank(dataObject.value)) {
                   nameValueHorizontalHolder.valueText.setText(dataObject.value);

            } else {
                   nameValueHorizontalHolder.valueText.setText("");
            }

        }else if(holder instanceof SettingHolder){

            SettingHolder settingHolder=(SettingHolder)holder;
            if (ValidationUtil.isNotBlank(dataObject.name)) {
                // The name must parse as an int resource id; a non-numeric name throws
                // NumberFormatException during binding. A blank name leaves whatever icon the
                // recycled holder already shows.
                settingHolder.settingImage.setImageResource(Integer.parseInt(dataObject.name));
            }

            if (ValidationUtil.isNotBlank(dataObject.value)) {
                /* Enable auto linking feature for textviews */
                settingHolder.settingText.setAutoLinkMask(dataObject.encrypted ? Linkify.WEB_URLS : 0);
                 settingHolder.settingText.setText(dataObject.value);
            }

        }else if(holder instanceof RoutePoisHolder){

        }else if(holder instanceof PoiMapHolder){

            PoiMapHolder poiMapHolder=(PoiMapHolder)holder;
            // The POI map button shares the adapter-wide click listener.
            poiMapHolder.poiMapButton.setOnClickListener(clickListener);

        }else if(holder instanceof TimelineRouteHolder){

        }else if(holder instanceof TimelineHolder){

        }else if(holder instanceof AddTrackerHolder){

            AddTrackerHolder addTrackerHolder=(AddTrackerHolder)holder;
            // The add-tracker button shares the adapter-wide click listener.
            addTrackerHolder.addTrackerButton.setOnClickListener(clickListener);

        }else if(holder instanceof HeaderHolder) {

            HeaderHolder headerHolder=(HeaderHolder)holder;
            // The name is set without a blank check, so a null name shows as empty text.
            headerHolder.headerTitle.setText(dataObject.name);
        }

    }

}
