/*
 * Interprets remote command words that arrive in an MtMessage's message field and applies them to
 * the AppDao session, answering on the channel named by the incoming trackeeId. execute runs
 * guards in a fixed order before any command: device sessions are refused, a stopped location
 * service allows only restart, and a logged-out or userless session triggers a re-login and asks
 * for the command again. Commands are then matched ignoring case, and each branch replies and
 * returns. Unknown words get no reply, and any exception is logged and answered with a generic
 * error.
 */
package com.valtatec.android.remote;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.SettingsUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.util.system.SystemUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.Status;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;
import com.valtatec.model.common.constants.JourneyEnum;
import com.valtatec.model.common.message.MtMessage;
import com.valtatec.model.common.util.CommonUtil;

import de.greenrobot.event.EventBus;

public final class RemoteCommandProcessor {

    private static final String TAG = RemoteCommandProcessor.class.getSimpleName();
    /**
     * Values written into the Status fields of the connect reply.
     */
    private static final String ONN = "On";
    private static final String OFF = "Off";
    /**
     * Command words, compared ignoring case with the incoming message text.
     */
    private static final String RESTART = "restart";
    private static final String SYNCH = "synch";
    private static final String CONNECT = "connect";
    private static final String SET_TRACKING_ON = "tracking_on";
    private static final String SET_TRACKING_OFF = "tracking_off";
    private static final String DISABLE_ETA = "ETA_OFF";
    private static final String SET_STATUS = "status";
    private static final String SET_VEHICLE = "vehicle";
    private static final String SET_DRIVE_NAME = "driver";
    private static final String START_ROUTE = "start_route";
    private static final String END_ROUTE = "end_route";

    /**
     * Wraps the message and recipient in a RemoteCommandEvent, so direct calls and event
     * deliveries share execute.
     */
    public static void handle(final Context context, final AppDao dao,
                              final MtMessage messageText, final String to) {
        execute(context, dao, new Event.RemoteCommandEvent(messageText, to));
    }

    public static void execute(final Context context, final AppDao dao,
                               final Event.RemoteCommandEvent event) {
        try {
            // A device session refuses every command, and the reply names the device id.
            if (dao.session.hasDevice()) {
                Long mDeviceId = dao.session.getDeviceId();
                reply(dao, event.mtm,
                        " User is using a GPS tracker with device id  [" + mDeviceId + " ] so these commands can not be run  ");
                return;
            }
            // When the location service is not running, only restart is acted on, and only for a
            // logged-in user; a logged-out user is sent to re-login first.
            if (!SystemUtil.isLocationServiceRunning()) {
                // The app is not running
                if (!AppPreferences.loggedIn) {
                    // The re-login message goes straight through the messaging service to the
                    // sender's trackeeId, just as reply does.
                    dao.reloadOwner();
                    dao.messagingService.joinChannel(event.mtm.trackeeId,
                            " User was not logged in, attempting to login with saved credentials, please execute the previous command again");
                    return;
                }
                // This path restarts through SystemUtil; the restart below, used while the app is
                // running, schedules its own relaunch.
                if (RESTART.equalsIgnoreCase(event.mtm.message)) {
                    reply(dao, event.mtm, " Starting the app");
                    SystemUtil.restartApp(context);
                } else {
                    reply(dao, event.mtm, " App is not running, please execute the re-start command to start the app    ");
                }
                return;
            }
            // Reached only with the location service running; a missing session user is treated
            // the same as being logged out.
            if (!AppPreferences.loggedIn || dao.session.user == null) {
                dao.reloadOwner();
                dao.messagingService.joinChannel(event.mtm.trackeeId,
                        " User was not logged in, attempting to login with saved credentials, please execute the previous command again");
                return;
            }
            // Replies with a JSON Status snapshot and posts a Connected notification on the event
            // bus.
            if (CONNECT.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                final Status status = new Status();
                // Tracking reads On only in app mode 2.
                status.tracking = (dao.session.getAppMode() == 2) ? ONN : OFF;
                status.internet = SettingsUtil.isNetworkConnected(context) ? ONN : OFF;
                status.gps = SettingsUtil.isLocationEnabled(context) ? ONN : OFF;
                status.userName = dao.session.getUserName();
                status.displayName = dao.session.getDisplayName();
                status.driver = AppPreferences.getDriverName(dao.context);
                status.tagDisplayName = dao.session.getSelectedTagName();
                status.vehicle = dao.session.getSelectedVehicleLabel();
                // Seats are null when nothing is occupied: 0 gives null, and 4 gives "4".
                status.seats = (AppPreferences.getOccupied() > 0) ? String.valueOf(AppPreferences.getOccupied()) : null;
                status.status = dao.session.getStatus();
                status.battery = SystemUtil.getBatteryStatus(context);
                // The journey is shown as the route name with its status in brackets, and is left
                // unset when there is no journey.
                if (dao.session.currentJourney != null) {
                    status.journey = dao.session.currentJourney.tagDisplayName + "[" + dao.session.currentJourney.status + "]";
                }
                reply(dao, replyMessage, JsonUtil.toJsonWithMapper(status));
                EventBus.getDefault().post(new Event.Notification("Remote Server", "Connected"));
                return;
            }
            if (SYNCH.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // With an empty or missing token, nothing is synced and no reply is sent.
                // Otherwise the current user is fetched from the secure service and run through
                // the login handling again before the reply.
                if (ValidationUtil.isNotEmptyNotNull(AppPreferences.token)) {
                    dao.onUserLoggedIn(dao.secureService.getCurrentUser(), true);
                    EventBus.getDefault().post(new Event.Notification(
                            ResourceUtil.getString(context, R.string.profile_update),
                            ResourceUtil.getString(context, R.string.profile_updated)));
                    reply(dao, replyMessage, " Syncing with server");
                }
                return;
            }
            // Tracking on means app mode 2 and off means mode 0. Both the session and dao get the
            // new mode, and an unchanged mode only gets an "already" reply.
            if (SET_TRACKING_ON.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                if (dao.session.isInAppMode()) {
                    reply(dao, replyMessage, " Tracking is already enabled");
                } else {
                    dao.session.setAppMode(2);
                    dao.setAppMode(2);
                    reply(dao, replyMessage, " Tracking is enabled now");
                }
                return;
            }
            if (SET_TRACKING_OFF.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                if (!dao.session.isInAppMode()) {
                    reply(dao, replyMessage, " Tracking is already disabled");
                } else {
                    dao.session.setAppMode(0);
                    dao.setAppMode(0);
                    reply(dao, replyMessage, " Tracking is disabled now");
                }
                return;
            }
            if (DISABLE_ETA.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // The ETA service is switched off whether or not the selected tag had ETA; only
                // the tag's eta flag decides which reply is sent.
                dao.etaService.active = false;
                if (dao.session.isSelectedTagEtaEnabled()) {
                    dao.session.selectedTag.eta = 0;
                    reply(dao, replyMessage, " ETA is disabled now on device for current session");
                } else {
                    reply(dao, replyMessage, " ETA is already disabled");
                }
                return;
            }
            if (START_ROUTE.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                final String routeNameInSession = dao.session.getSelectedTagName();
                // The route to start is the tag id parsed from the version field; null means no
                // route was passed.
                final Long tagId = CommonUtil.toLong(replyMessage.version);
                // With neither a passed id nor a selected route, any journey is cleared and the
                // sender is asked to pick a route.
                if (tagId == null && ValidationUtil.isBlank(routeNameInSession)) {
                    // if route is not selected already and also not passed
                    dao.clearJourney();
                    reply(dao, replyMessage,
                            " No route is selected already on device or no route is provided in command, please select passed a route");
                    return;
                }
                // Without a passed id, a journey counts as running when a journey id is stored and
                // the selected tag is the journey's tag. A started journey is refused; any other
                // status is cleared so a fresh journey can start.
                if (tagId == null) {
                    // a journey is running on the selected route
                    if (AppPreferences.getJourneyId() > 0 &&
                            dao.session.getSelectedTagId().equals(dao.getCurrentTagId())) {
                        if (JourneyEnum.STARTED.name().equals(dao.session.currentJourney.getStatus())) {
                            reply(dao, replyMessage, routeNameInSession + " = This route is already started, please end it first to start again");
                            return;
                        }
                        dao.clearJourney();
                    }
                }
                // With a selected route name and no passed id, the journey starts on the selected
                // route with the plain "started" reply.
                if (tagId == null && routeNameInSession != null) {
                    // if route is already selected and no route is updated in this message
                    startRoute(dao, replyMessage, to, true);
                } else {
                    // A passed id must match a tag already on the device; otherwise the reply
                    // points to the synch command.
                    final TagUi routeToStart = dao.session.findTagById(tagId);
                    if (routeToStart == null) {
                        reply(dao, replyMessage,
                                " Could not find this route on device, please use SYNC command first if route just created ");
                        return;
                    }
                    // A running journey on the selected route blocks the start, even when the
                    // passed id names that same route.
                    if (AppPreferences.getJourneyId() > 0 &&
                            dao.session.getSelectedTagId().equals(dao.getCurrentTagId())) {
                        // a journey is running on the selected route
                        reply(dao, replyMessage,
                                routeNameInSession + " = This route is already started, please end it first to start a new route");
                        return;
                    }
                    // switch the session to the requested route if it is not the selected one
                    boolean selectedRouteAlreadyAvailable = true;
                    // The switch happens on the server first via changeRoute. The returned user
                    // and the current user from the secure service are then stored before the tag
                    // is selected locally.
                    if (!routeToStart.id.equals(dao.session.getSelectedTagId())) {
                        selectedRouteAlreadyAvailable = false;
                        final UserUi user = dao.secureService.changeRoute(dao.session.getSelectedTagId(), routeToStart.id);
                        dao.session.setUser(user);
                        dao.storeUser(dao.secureService.getCurrentUser());
                        dao.selectTag(routeToStart);
                        // selectTag loads the route in the background; the journey and the reply read it now
                        dao.session.selectedTag = routeToStart;
                    }
                    // The flag picks between the "started" and "set and started" replies.
                    startRoute(dao, replyMessage, to, selectedRouteAlreadyAvailable);
                }
                return;
            }
            if (END_ROUTE.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                final String routeNameInSession = dao.session.getSelectedTagName();
                // Ending needs both a selected route name and a current journey in the session.
                if (ValidationUtil.isBlank(routeNameInSession) || dao.session.currentJourney == null) {
                    // if route is not selected already
                    reply(dao, replyMessage, " No route is selected and started");
                    return;
                }
                // Only a journey on the selected tag is finished, with no end POI; otherwise the
                // leftover journey is cleared and the reply says none was running.
                if (AppPreferences.getJourneyId() > 0 &&
                        dao.session.getSelectedTagId().equals(dao.getCurrentTagId())) {
                    // selected route is the same as current journey
                    dao.finishJourney((PoiUi) null);
                    EventBus.getDefault().post(new Event.RefreshDriverTabs());
                    reply(dao, replyMessage, dao.session.getSelectedTagName() + " Route has been ended");
                } else {
                    // no journey is running on the selected route
                    dao.clearJourney();
                    reply(dao, replyMessage, routeNameInSession + " = No journey is running on this route");
                }
                return;
            }
            if (SET_STATUS.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // The session user is updated directly, dao.changeStatus gets the same values, and
                // then the driver tabs are told to refresh.
                dao.session.user.status = replyMessage.status;
                ((UserUi) dao.session.user).statusType = replyMessage.statusType;
                dao.changeStatus(replyMessage.status, replyMessage.statusType);
                EventBus.getDefault().post(new Event.RefreshDriverTabs());
                reply(dao, replyMessage, " Status is set to " + replyMessage.status);
                return;
            }
            if (SET_VEHICLE.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // Compares the selected vehicle id with the requested one; equal ids only get an
                // "already set" reply.
                if (dao.session.getSelectedVehicleId().equals(replyMessage.vehicleId)) {
                    reply(dao, replyMessage, " Vehicle is already set to " + dao.session.getSelectedVehicleName());
                } else {
                    final VehicleUi selectedVehicle = dao.session.findVehicleById(replyMessage.vehicleId);
                    if (selectedVehicle == null) {
                        reply(dao, replyMessage,
                                " Could not find this vehicle on device, please use SYNC command first if vehicle just added ");
                        return;
                    }
                    // The server call decides success; a null result counts as failure and leaves
                    // the local vehicle unchanged.
                    Boolean hasVehicleUpdated =
                            dao.secureService.updateVehicle(dao.session.getSelectedVehicleId(), selectedVehicle.id, 0L);
                    if (hasVehicleUpdated != null && hasVehicleUpdated) {
                        // After a switch, the stored total becomes the new vehicle's max spaces
                        // and occupied resets to 0, so later location messages send empty seats
                        // until occupancy changes.
                        dao.session.selectedVehicle = selectedVehicle;
                        AppPreferences.setTotal(context, dao.session.getSelectedVehicleMaxSpaces().shortValue());
                        AppPreferences.setOccupied(context, 0);
                        AppPreferences.setVehicle(context, dao.session.getSelectedVehicleLabel());
                        EventBus.getDefault().post(new Event.RefreshDriverTabs());
                        reply(dao, replyMessage, " Vehicle is set to " + selectedVehicle.getDisplayName());
                    } else {
                        reply(dao, replyMessage, " Could not set vehicle to " + selectedVehicle.getDisplayName());
                    }
                }
                return;
            }
            if (SET_DRIVE_NAME.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // The driver name is set through dao and read back from the session for the reply.
                dao.setRealName(replyMessage.userRealName);
                EventBus.getDefault().post(new Event.RefreshDriverTabs());
                reply(dao, replyMessage, " Driver is set to " + dao.session.getRealName());
                return;
            }
            if (RESTART.equalsIgnoreCase(event.mtm.message)) {
                final MtMessage replyMessage = event.mtm;
                final String to = event.to;
                // The reply goes out before the process exits.
                reply(dao, replyMessage, " Restarting the app, please wait for upto 5 seconds");
                // Each missing piece (context, package manager or launch intent) ends in a log
                // line and a failure reply instead of an exit.
                if (context != null) {
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        Intent mStartActivity = pm.getLaunchIntentForPackage(context.getPackageName());
                        if (mStartActivity != null) {
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The launch activity is scheduled through AlarmManager 2000 ms ahead,
                            // and System.exit then ends the process so that the alarm starts a new
                            // one. FLAG_CANCEL_CURRENT replaces any earlier pending intent with
                            // the same request code.
                            PendingIntent mPendingIntent = PendingIntent.getActivity(context, 223344,
                                    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
                            System.exit(0);
                        } else {
                            Log.e(TAG, "Was not able to restart application, mStartActivity null");
                            reply(dao, replyMessage, " Failed to restart the app ");
                        }
                    } else {
                        Log.e(TAG, "Was not able to restart application, PM null");
                        reply(dao, replyMessage, " Failed to restart the app ");
                    }
                } else {
                    Log.e(TAG, "Was not able to restart application, Context null");
                    reply(dao, replyMessage, " Failed to restart the app ");
                }
            }
        } catch (Exception e) {
            // Any exception in a command is logged and answered with a generic failure, so a
            // failed command still gets a reply.
            Log.e(TAG, e.getMessage(), e);
            reply(dao, event.mtm, " Error on device, failed to execute the COMMAND");
        }
    }

    /**
     * Every answer goes to the channel named by the incoming message's trackeeId, with the text as
     * the whole payload.
     */
    private static void reply(AppDao dao, MtMessage mtm, String message) {
        dao.messagingService.joinChannel(mtm.trackeeId, message);
    }

    /**
     * Logs the route start with analytics, starts a journey with no start POI, asks the driver
     * tabs to refresh, and then replies using the selected tag name, which by now is the route
     * just set.
     */
    private static void startRoute(AppDao dao, MtMessage mtm, String message, final boolean selectedRouteAlreadyAvailable) {
        AnalyticsService.logStartRoute(dao.session.getSelectedTagName());
        dao.startJourney((PoiUi) null);
        EventBus.getDefault().post(new Event.RefreshDriverTabs());
        if (selectedRouteAlreadyAvailable) {
            reply(dao, mtm, dao.session.getSelectedTagName() + " Route has been started");
        } else {
            reply(dao, mtm, dao.session.getSelectedTagName() + " Route has been set and started");
        }
    }
}
