/*
 * Shows the details of the user held in sessionDao.selectedBean as typed rows in a RecyclerView.
 * loadData reloads that user from openService, collects the route pois and the vehicle, and hands
 * the adapter the route data and vehicle features. It then calls refreshUi when buisnessUser is
 * set, or the base reload otherwise. getItems and buildUserItems each clear and refill the shared
 * listItems and return that same list. The integer passed with each row to RequestParams is its
 * row type, which picks how the adapter draws it. getItems uses the pois and vehicle fields, so
 * their contents depend on the last loadData.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ContactUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;
import com.valtatec.model.common.constants.UserType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_user_ui_detail)
public class UserUiDetailFragment extends AbstractUiDetailFragment implements View.OnClickListener {

    /**
     * Log tag that loadData passes to ToastLogUtil.logError when any step of the reload throws.
     */
    private static String TAG4 = "UserUiDetailFragment";

    @ViewById
    RecyclerView listViewBeans;

    View rootView;

    /**
     * Chooses what loadData does once it finishes: true calls refreshUi, which shows the
     * buildUserItems rows; false calls the base reload.
     */
    @FragmentArg
    boolean buisnessUser;
    /**
     * When true, getItems adds a trackee row of type 8 directly after the header row.
     */
    @FragmentArg
    boolean actionButtonsVisibility;
    /**
     * When true, getItems ends the list with a type 9 row; a click on btnAddTracker is handled in
     * onClick.
     */
    @FragmentArg
    boolean addTrackerBtn;

    /**
     * Filled by loadData(). pois is replaced by an empty list on every load, and vehicle is cleared
     * and only assigned when the user has a vehicleId.
     */
    List<PoiUi> pois;
    VehicleUi vehicle;

    public UserUiDetailFragment() {
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return listViewBeans;
    }

    /**
     * Returns an empty list when selectedBean is null, is not a BaseUi, or has a null displayName.
     * Otherwise rows follow a fixed order: header, optional trackee row, spacer, description,
     * website, address block, route, vehicle block and optional tracker button.
     */
    @Override
    public final List<RequestParams> getItems() {
        listItems.clear();
        if (null != sessionDao.selectedBean && sessionDao.selectedBean instanceof BaseUi) {
            BaseUi item = (BaseUi) sessionDao.selectedBean;
            if (item.displayName != null) {
                // Header row of type 3: the main icon URL from iconMain, and a marker icon URL
                // built from iconMarker together with the current status.
                RequestParams.addExtendedParam(listItems, "iconMain", MarkerIconUrls.buildUserIconUrl(item.iconMain), 3, -1, "iconMarker",
                        MarkerIconUrls.getMarkerIconUrlWithStatus(item.iconMarker, item.status), getDisplayName(item), item.getStatus());
                if (actionButtonsVisibility) {
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.trackee), null, 8);
                }

                // Empty row with type -1 that separates the header from the detail rows.
                RequestParams.addParam(listItems, "", "", -1, -1);
                if (ValidationUtil.isNotBlank(item.description)) {
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.description), item.description, 2);
                }

                // The website row passes the icon's drawable id as a decimal string in the title
                // slot, plus the extra true flag.
                if (ValidationUtil.isNotBlank(item.webSite))
                    RequestParams.addParam(listItems, String.valueOf(R.drawable.ic_detail_website), item.webSite, 1, true);

                // The block is added whenever hasAddress is true, but each field only when it is
                // not blank, so it can be just the type 16 separator.
                if (hasAddress(item)) {
                    RequestParams.addParam(listItems, "", "", 16, 16);
                    if (ValidationUtil.isNotBlank(item.country))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.country), item.country, 7);
                    if (ValidationUtil.isNotBlank(item.town))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.town), item.town, 7);
                    if (ValidationUtil.isNotBlank(item.city))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.city), item.city, 7);
                    if (ValidationUtil.isNotBlank(item.zipCode))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.zipcode), item.zipCode, 7);
                }
                // pois holds only entries with index > 0. The whole route appears as a single row
                // of type 10, with the data supplied to the adapter by setRoutePois.
                if (null != pois && pois.size() > 0) {
                    // A type 15 section title followed by one type 10 row. Both are added only
                    // when loadData kept at least one poi.
                    RequestParams.addParam(listItems,
                            context.getResources().getString(R.string.poisTitle), "", 15, 15);
                    RequestParams.addParam(listItems, null, null, 10);
                }

                // maxSpaces is tested for null rather than blankness and turned into text with
                // String.valueOf. For example, 4 shows as "4".
                if (null != vehicle) {
                    RequestParams.addParam(listItems,
                            context.getResources().getString(R.string.fTitle), "", 15, 15);

                    if (ValidationUtil.isNotBlank(vehicle.name))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.fName), vehicle.name, 7);
                    if (ValidationUtil.isNotBlank(vehicle.registration))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.fRegistration), vehicle.registration, 7);
                    if (ValidationUtil.isNotBlank(vehicle.color))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.fColor), vehicle.color, 7);
                    if (null != vehicle.maxSpaces)
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.fCapacity), String.valueOf(vehicle.maxSpaces), 7);

                    // The features label is followed by a type 14 row; the feature data itself was
                    // handed to the adapter by setVehicleFeatures in loadData.
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.features), "", 7);
                    RequestParams.addParam(listItems, "", "", 14);
                }
                if (addTrackerBtn) {
                    RequestParams.addParam(listItems, null, null, 9);
                }
            }
        }
        return listItems;
    }


    // Build GUI data for a user
    private List buildUserItems() {

        listItems.clear();
        if (null != sessionDao.selectedBean && sessionDao.selectedBean instanceof BaseUi) {
            BaseUi item = (BaseUi) sessionDao.selectedBean;
            UserUi currentUser = ((UserUi) sessionDao.selectedBean);
            if (item.displayName != null) {

                RequestParams.addExtendedParam(listItems, "iconMain", MarkerIconUrls.buildUserIconUrl(item.iconMain), 3, -1, "iconMarker",
                        MarkerIconUrls.getMarkerIconUrlWithStatus(item.iconMarker, item.status), getDisplayName(item), item.getStatus());

                if (ValidationUtil.isNotBlank(item.description)) {
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.description), item.description, 2);
                }

                // One type 1 row with the address icon when any of the three address lines is not
                // blank. The three values are joined with no separator between them.
                if (ValidationUtil.isNotBlank(currentUser.getAddress1()) || ValidationUtil.isNotBlank(currentUser.getAddress2()) || ValidationUtil.isNotBlank(currentUser.getAddress3())) {
                    RequestParams.addParam(listItems, String.valueOf(R.drawable.ic_detail_address), currentUser.getAddress1()+currentUser.getAddress2()+ currentUser.getAddress3(), 1,-1);
                }
                if (ValidationUtil.isNotBlank(item.webSite))
                    RequestParams.addParam(listItems, String.valueOf(R.drawable.ic_detail_website), item.webSite, 1, true);

                Set<ContactUi> contacts = currentUser.getContacts();
                if (null != contacts && contacts.size() > 0) {
                    // Only contacts whose isPrivate is false get a row, each with the contact icon
                    // and its value.
                    for (ContactUi contact : contacts) {
                        if (!contact.isPrivate) {
                            RequestParams.addParam(listItems, String.valueOf(R.drawable.ic_detail_contact), contact.value,1,-1);
                        }
                    }
                }
                // A separator and the first-name row appear only for a non-blank first name. The
                // last name is shown only when the first name is also present, so a user with just
                // a last name gets neither row.
                if (ValidationUtil.isNotBlank(currentUser.getFirstName())){
                    RequestParams.addParam(listItems, "", "", 16, 16);
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.first_name), currentUser.getFirstName(),7,-1);
                }

                if (ValidationUtil.isNotBlank(currentUser.getFirstName()) && ValidationUtil.isNotBlank(currentUser.getLastName())){
                    RequestParams.addParam(listItems, context.getResources().getString(R.string.last_name), currentUser.getLastName(),7,-1);
                }

                if (hasAddress(item)) {
                    RequestParams.addParam(listItems, "", "", 16, 16);
                    if (ValidationUtil.isNotBlank(item.country))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.country), item.country, 7);
                    if (ValidationUtil.isNotBlank(item.town))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.town), item.town, 7);
                    if (ValidationUtil.isNotBlank(item.city))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.city), item.city, 7);
                    if (ValidationUtil.isNotBlank(item.zipCode))
                        RequestParams.addParam(listItems, context.getResources().getString(R.string.zipcode), item.zipCode, 7);
                }

                // Social rows use the display name as title, type 12 for twitter and type 13 for
                // facebook.
                if (ValidationUtil.isNotBlank(currentUser.twitter))
                    RequestParams.addParam(listItems, currentUser.displayName, currentUser.twitter, 12);

                if (ValidationUtil.isNotBlank(currentUser.facebook))
                    RequestParams.addParam(listItems, currentUser.displayName, currentUser.facebook, 13);

            }
        }
        return listItems;
    }

    /**
     * Runs off the main thread. pois is reset before any remote call, so if a call throws,
     * getItems sees an empty route. Every exception is caught and only its message is logged, and
     * the UI update below still runs with whatever state was reached.
     */
    @Background
    @Override
    public void loadData() {
        try {
            if (null != sessionDao.selectedBean) {
                UserUi currentUser = (UserUi) sessionDao.selectedBean;
                List<PoiUi> kml = new ArrayList<>();
                pois = new ArrayList<>();
                TagUi poiTag = null;
                // A non-null, positive id reloads by id. An id of null or 0 falls back to lookup
                // by user name. The result replaces selectedBean for every later step.
                if (null !=currentUser.getId() && currentUser.getId() > 0) {
                    sessionDao.selectedBean = sessionDao.openService.getUser(currentUser.getId());
                } else {
                   sessionDao.selectedBean = sessionDao.openService.findByUserName(currentUser.getUserName());
                }

                // Only route-type users get pois: the primary tag's id selects them, and only
                // entries with index above 0 are kept. For example, indexes 0, 1 and 2 keep 1 and
                // 2, which the adapter gets with the tag's color.
                if (null != sessionDao.selectedBean && UserType.isRouteType(((UserUi) sessionDao.selectedBean).getType())) {
                    poiTag = sessionDao.openService.getPrimaryTag(sessionDao.selectedBean.getId());
                    for (PoiUi poi : sessionDao.openService.findPoisByUser(poiTag.getId())) {
                        if (null != poi.index && poi.index > 0) {
                            pois.add(poi);
                        }
                    }
                    adapter.setRoutePois(pois, poiTag.color);
                }
                // vehicleId comes from the reloaded user, not the passed-in one.
                vehicle = null;
                if (null != sessionDao.selectedBean && null != ((UserUi) sessionDao.selectedBean).vehicleId) {
                    vehicle = sessionDao.openService.getVehicle(((UserUi) sessionDao.selectedBean).vehicleId);
                    if (null != vehicle)
                        adapter.setVehicleFeatures(vehicle.getFeatures(getContext()));
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logError(TAG4, e.getMessage());
        }

        // Both branches lead to the main thread through the overrides in
        // UserUiDetailViewsFragment.
        if (buisnessUser) {
            refreshUi();
        } else {
            reload();
        }
    }

    /**
     * Hides the progress dialog and posts UpdateSearchDetailTitle on the default EventBus. It then
     * swaps the adapter's items for a fresh buildUserItems list and notifies it.
     */
    @UiThread
    public void refreshUi() {
        hideProgressDialog();
        EventBus.getDefault().post(new Event.UpdateSearchDetailTitle());
        getAdapter().setItems(buildUserItems());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to the container, which only supplies layout parameters. The
     * subclass keeps the returned view as its contentView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_user_ui_detail, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * btnAddTracker sets result code 1 with an empty Intent on the host activity and then goes
     * back. detailTracking switches the list to the buildUserItems rows. Any other id goes to the
     * base handler.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddTracker:
                getActivity().setResult(1, new Intent());
                getActivity().onBackPressed();
                break;
            case R.id.detailTracking:
                getAdapter().setItems(buildUserItems());
                getAdapter().notifyDataSetChanged();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
