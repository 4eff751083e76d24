/*
 * Route selection screen. It lists the session's tags, lets the driver pick or clear one, and sets
 * the Start, End and Unselect buttons and a status icon from the session and the saved journey.
 * refreshState works out the button state from the selected tag id and the stored journey id, then
 * syncs the list's check marks; EventBus events trigger the same refreshes. selectRoute asks the
 * secure service to switch routes, reloads the users and the selected tag, and refreshes again.
 * setSelectionMode needs an adapter, so initAdapter has to run first, and onResume calls it before
 * refreshState.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.TagAdapter;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import static com.valtatec.android.dialog.DialogHelper.isSyncAllowed;
import static com.valtatec.android.util.ValidationUtil.isBlank;
import static com.valtatec.android.util.ViewUtil.setButtonEnabled;

@EFragment(R.layout.layout_route_select_fragment)
public class RouteSelectFragment extends ChatFragment implements View.OnClickListener {

    @ViewById
    TextView routeNameText;

    @ViewById
    ListView routeList;

    @ViewById
    EditText vehicleFilterInput;

    @ViewById
    Button startButton;

    @ViewById
    Button endButton;

    @ViewById
    ImageView statusImage;

    @ViewById
    Button unselectButton;

    /**
     * Created by initAdapter. setSelectionMode and the FireUpdateRouteEvent handler dereference
     * it, so both need initAdapter to have run.
     */
    TagAdapter adapter = null;


    /**
     * Assigned by StartRouteButtonListener. onResume and the connectivity and GPS handlers refresh
     * its content only while it is showing.
     */
    SweetAlertDialog2 dialog;
    /**
     * Starts at 2. The subclass saves and restores it under the key mDropDownListPosition.
     */
    @InstanceState
    int dropDownPosition = 2;


    /**
     * Each call builds a new adapter over the session's current tag list. setAdapterView receives
     * routeList even when it is null, but the list is bound only when it exists.
     */
    private void initAdapter() {

        adapter = new TagAdapter(null, getRoutes(), sessionDao, sessionDao.messagingService,getActivity());
        adapter.setAdapterView(routeList);

        if (routeList != null) {

            routeList.setAdapter(adapter);
        }
    }

    /**
     * Does nothing while a login is in progress. Tag id 0 means nothing is selected: all buttons
     * go off and the journey is cleared. A saved journey id above 0 on the current tag means the
     * route is running: only End is on and selection is locked. Otherwise Start and Unselect are
     * on, the journey is cleared and selection is open. For example, tag 7 with journey id 0 lands
     * in the ready-to-start branch.
     */
    @UiThread
    public void refreshState() {
        if (!sessionDao.loginInProgress) {
            try {

                Long selectedRouteid = sessionDao.session.getSelectedTagId();

                // A null selected id throws when unboxed here. The outer catch then prints the
                // trace and leaves the views unchanged.
                if (selectedRouteid.longValue() == 0) {

                    // no route selected
                    setButtonEnabled(startButton, false);
                    setButtonEnabled(endButton, false);
                    setButtonEnabled(unselectButton, false);
                    sessionDao.clearJourney();

                } else {

                    if (AppPreferences.getJourneyId() > 0 && selectedRouteid.equals(sessionDao.getCurrentTagId())) {

                        // ready to end

                        setButtonEnabled(startButton, false);
                        setButtonEnabled(endButton, true);
                        setButtonEnabled(unselectButton, false);
                        setSelectionMode(false);


                    } else {
                        // ready to start


                        setButtonEnabled(startButton, true);
                        setButtonEnabled(endButton, false);
                        setButtonEnabled(unselectButton, true);
                        sessionDao.clearJourney();

                        setSelectionMode(true);
                    }

                }

                if (routeNameText != null) {
                    routeNameText.setText(sessionDao.session.getSelectedTagName());
                }
                updateStatusIcon();

                // The loop bound comes from getRoutes().size(), but each bean is read from the
                // adapter. A row that throws is logged, and the loop moves on to the next index.
                for (int i = 0; i < getRoutes().size(); i++) {
                    try {
                        ListAdapterBean bean = adapter.getBean(i);

                        if (bean instanceof TagUi) {
                            if (routeList != null) {
                                // A row is checked when its tag id equals the selected id; every
                                // other row is unchecked.
                                if (((TagUi) bean).id.equals(sessionDao.session.getSelectedTagId())) {

                                    routeList.setItemChecked(i,true);
                                } else {
                                    routeList.setItemChecked(i,false);
                                }

                            }


                        }
                    } catch (Exception e) {
                        ToastLogUtil.logException("RouteSelectFragment", e);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets the adapter's enabled flag and redraws the rows. It throws if initAdapter has not run
     * yet.
     */
    public final void setSelectionMode(boolean selectionMode) {
        adapter.enabled = selectionMode;
        adapter.notifyDataSetChanged();
    }

    @UiThread
    public void onEvent(Event.OwnerDataLoadedEvent event) {


        refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();


        initAdapter();


        refreshState();

        if (dialog != null && dialog.isShowing()) {
            dialog.refreshContent();
        }
    }

    @UiThread
    public void onEvent(Event.UpdateUiAfterEndRoute event) {

        showStartState();
    }

    /**
     * With set true, selects the tag at event.position, checks that row and logs the choice;
     * otherwise clears the route. selectRoute only schedules background work, so the hide event is
     * posted without waiting for it to finish.
     */
    @UiThread
    public void onEvent(Event.FireUpdateRouteEvent event) {
        ListAdapterBean bean = adapter.getBean(event.position);


        EventBus.getDefault().post(new Event.ShowProgressDialog(R.string.please_wait, R.string.resetting));
        if (event.set) {

            selectRoute(bean.getId());
            routeList.setItemChecked(event.position,true);
            AnalyticsService.logRouteSelect(bean.getId());


        } else {
            resetRoute();
        }


        EventBus.getDefault().post(new Event.HideProgressDialog());


        updateStatusIcon();

    }

    /**
     * Clears the route's stop POIs, POIs and driver routes and announces DriverRoutesLoaded. It
     * then selects tag id 0 and rebuilds the adapter. Start and selection end up enabled, End and
     * Unselect disabled. The rebuild comes before setSelectionMode because that method acts on
     * whichever adapter is current.
     */
    @Click(R.id.btnUnselect)
    public final void resetRoute() {

        sessionDao.routeStopPois.clear();
        sessionDao.routePois.clear();
        sessionDao.driverRoutes.clear();
        EventBus.getDefault().post(new Event.DriverRoutesLoaded());

        EventBus.getDefault().post(new Event.ShowProgressDialog(R.string.please_wait, R.string.resetting));
        selectRoute(0);

        initAdapter();
        EventBus.getDefault().post(new Event.HideProgressDialog());


        setButtonEnabled(startButton, true);
        setButtonEnabled(endButton, false);
        setButtonEnabled(unselectButton, false);
        setSelectionMode(true);
    }


    /**
     * Same buttons as the ready-to-start branch of refreshState, but the journey is not cleared.
     */
    public final void showStartState() {
        setButtonEnabled(startButton, true);
        setButtonEnabled(endButton, false);
        setButtonEnabled(unselectButton, true);

        setSelectionMode(true);
    }

    @UiThread
    public void onEvent(Event.ResetAppMode event) {
        updateStatusIcon();
    }

    @UiThread
    public void onEvent(InternetConnectionEvent internetConnectionEvent) {
        updateStatusIcon();

        if (dialog != null && dialog.isShowing()) {
            dialog.refreshContent();
        }
    }

    @UiThread
    public void onEvent(Event.GPSLocationEvent event) {
        updateStatusIcon();


        if (dialog != null && dialog.isShowing()) {
            dialog.refreshContent();
        }
    }


    /**
     * Hidden when the selected tag name is blank. Otherwise visible: green when sync is allowed;
     * when it is not, green for status type 0 and the alert image for any other value.
     */
    public final void updateStatusIcon() {
        String routeName = sessionDao.session.getSelectedTagName();
        if (statusImage != null) {

            if (isBlank(routeName)) {
                statusImage.setVisibility(View.GONE);
            } else {

                if (isSyncAllowed(getContext(), sessionDao)) {
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.drawable.vector_info_green);
                } else {
                    statusImage.setVisibility(View.VISIBLE);

                    if (sessionDao.session.getStatusType() == 0) {
                        statusImage.setImageResource(R.drawable.vector_info_green);
                    } else {
                        statusImage.setImageResource(R.drawable.vector_alert);
                    }


                }


            }
        }
    }

    /**
     * Returns at once when id already equals the selected tag id. Otherwise it switches the route
     * on the server, reloads the logged-in user from the owner, stores the returned user, selects
     * the default tag (null for id 0), posts UpdateDisplayName and refreshes.
     */
    @Background
    public void selectRoute(long id) {

        if (sessionDao.session.getSelectedTagId() != id) {
            UserUi mUserUi = sessionDao.secureService.changeRoute(sessionDao.session.getSelectedTagId(), id);
            sessionDao.session.setLoggedInUser(sessionDao.openService.getUser(sessionDao.session.user.getOwner()));
            sessionDao.session.setUser(mUserUi);
            // The screen and the journey read the route as the selected tag; selectTag sets it and
            // loads its pois and fences.
            TagUi route = id == 0 ? null : sessionDao.secureService.getDefaultTag();
            sessionDao.selectTag(route);
            EventBus.getDefault().post(new Event.UpdateDisplayName());
            refreshState();
        }

    }


    /**
     * Raw list of the session's tags. It feeds both initAdapter and the loop bound in
     * refreshState.
     */
    private List getRoutes() {
        return sessionDao.session.getTags();
    }


    /**
     * Left empty; the subclass attaches its own listener to each button in onViewChanged.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Redraws the existing adapter, or builds one if none exists yet.
     */
    @UiThread
    public void refreshList() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }else {
            initAdapter();
        }
    }

    public void onEvent(Event.RefreshDriverTabs event){
        refreshList();
        refreshState();
    }


}
