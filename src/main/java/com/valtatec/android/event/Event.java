package com.valtatec.android.event;

import android.content.Context;

import com.google.android.gms.maps.model.Polyline;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.message.MtMessage;

/**
 * The app's EventBus events. Subscribers pick them by the parameter type of their
 * onEvent/onEventMainThread methods, so each event is its own class; most carry no data.
 */
public final class Event {

    private Event() {
    }

    /**
     * A marker image file was picked; fileName is its name without the folder.
     */
    public static class AssetSelected {
        public final String fileName;

        public AssetSelected(String fileName) {
            this.fileName = fileName;
        }
    }

    public static class DeletingPoi {
    }

    public static class DriverRoutesLoaded {
    }

    public static class Exit {
    }

    /**
     * Exit without asking the user first.
     */
    public static class ExitSilent {
    }

    /**
     * acKeywords is the keyword text typed in the search box.
     */
    public static class FilterSearchResult {
        public final String acKeywords;

        public FilterSearchResult(String acKeywords) {
            this.acKeywords = acKeywords;
        }
    }

    /**
     * The switch of list row position was flipped; set is its new state.
     */
    public static class FireUpdateNameEvent {
        public final int position;
        public final boolean set;

        public FireUpdateNameEvent(int position, boolean set) {
            this.position = position;
            this.set = set;
        }
    }

    public static class FireUpdateRouteEvent {
        public final int position;
        public final boolean set;

        public FireUpdateRouteEvent(int position, boolean set) {
            this.position = position;
            this.set = set;
        }
    }

    public static class FireUpdateStatusEvent {
        public final int position;
        public final boolean set;

        public FireUpdateStatusEvent(int position, boolean set) {
            this.position = position;
            this.set = set;
        }
    }

    public static class FireUpdateVehicleEvent {
        public final int position;
        public final boolean set;

        public FireUpdateVehicleEvent(int position, boolean set) {
            this.position = position;
            this.set = set;
        }
    }

    public static class GPSLocationEvent {
    }

    public static class HideAd {
    }

    public static class HideProgressDialog {
    }

    public static class LoadPoiMap {
    }

    public static class Login {
    }

    public static class Loging {
    }

    public static class Logout {
    }

    public static class NeedGPS {
    }

    public static class NeedTrackingEnabled {
    }

    public static class NoTrackeeCloseTrackeeListActivity {
    }

    public static class Notification {
        public final String title;
        public final String msg;

        public Notification(String title, String msg) {
            this.title = title;
            this.msg = msg;
        }
    }

    public static class OpenDrawer {
    }

    public static class OwnerDataLoadedEvent {
    }

    /**
     * Asks the subscriber to request permissions; msgOnDeny is the string resource shown when the
     * user refuses them.
     */
    public static class PermissionsNotGranted {
        public final String[] permissions;
        public final int msgOnDeny;

        public PermissionsNotGranted(String[] permissions, int msgOnDeny) {
            this.permissions = permissions;
            this.msgOnDeny = msgOnDeny;
        }
    }

    public static class PoiDeleted {
    }

    public static class PrivateTrackerRemoved {
    }

    public static class ReLogin {
    }

    public static class RefreshDriverTabs {
    }

    public static class RefreshMap {
    }

    public static class RefreshPois {
    }

    /**
     * context is used for the notification when no subscriber takes the event.
     */
    public static class RefreshProfile {
        public final Context context;

        public RefreshProfile(Context context) {
            this.context = context;
        }
    }

    public static class RefreshSavedTabs {
    }

    public static class RefreshSearchDetailFragment {
        public final boolean buisnessUser;

        public RefreshSearchDetailFragment(boolean buisnessUser) {
            this.buisnessUser = buisnessUser;
        }
    }

    public static class RefreshSearchTabs {
    }

    /**
     * id keys the routes of the bean; trackeeId is its trackee. Both null refresh all routes.
     */
    public static class RefreshTrackeeRoutes {
        public final Long id;
        public final String trackeeId;

        public RefreshTrackeeRoutes(Long id, String trackeeId) {
            this.id = id;
            this.trackeeId = trackeeId;
        }
    }

    /**
     * A remote command message, to is the user it came to.
     */
    public static class RemoteCommandEvent {
        public final MtMessage mtm;
        public final String to;

        public RemoteCommandEvent(MtMessage mtm, String to) {
            this.mtm = mtm;
            this.to = to;
        }
    }

    public static class RemovePolyline {
        public final Polyline polyline;

        public RemovePolyline(Polyline polyline) {
            this.polyline = polyline;
        }
    }

    public static class ReplaceHashUsersFragment {
        public final String uniqueName;

        public ReplaceHashUsersFragment(String uniqueName) {
            this.uniqueName = uniqueName;
        }
    }

    public static class ReplaceMapFragment {
    }

    public static class ReplaceSearchDetailFragment {
    }

    public static class ReplaceSearchFragment {
    }

    public static class ResetAppMode {
        public final int mode;

        public ResetAppMode(int mode) {
            this.mode = mode;
        }
    }

    public static class RestartBackGroudOsService {
    }

    public static class RestartUpdateLocationOsService {
    }

    public static class SetStatusForTracker {
    }

    public static class ShowAd {
    }

    public static class ShowMe {
    }

    /**
     * title and message are string resources.
     */
    public static class ShowProgressDialog {
        public final int title;
        public final int message;

        public ShowProgressDialog(int title, int message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class StatusUdate {
    }

    public static class ToggleScreen {
    }

    public static class UnAttachedChannel {
        public final String channel;

        public UnAttachedChannel(String channel) {
            this.channel = channel;
        }
    }

    public static class UnknownHostErrorEvent {
    }

    public static class UpLoadUserMainImage {
    }

    public static class UpLoadUserMarkerImage {
    }

    public static class UpdateConversationTab {
    }

    public static class UpdateDisplayName {
    }

    public static class UpdateMarkerImage {
    }

    /**
     * reason is the messaging server's message for the state change, null when none was given.
     */
    public static class UpdateMessagingServerStatus {
        public final String reason;

        public UpdateMessagingServerStatus() {
            this(null);
        }

        public UpdateMessagingServerStatus(String reason) {
            this.reason = reason;
        }
    }

    public static class UpdateSearchDetailTitle {
    }

    public static class UpdateStatusAfterSynchEvent {
    }

    public static class UpdateStatusEvent {
        public final String status;
        public final int statusType;

        public UpdateStatusEvent(String status, int statusType) {
            this.status = status;
            this.statusType = statusType;
        }
    }

    public static class UpdateTrackMeTab {
    }

    public static class UpdateUiAfterEndRoute {
    }

    public static class UpdateValtaTecPrivateTrackeeMenu {
    }

    public static class UpdateValtaTecPublicTrackeeMenu {
    }

    public static class UpdateValtaTecTab {
    }

    public static class VehicleUpdated {
    }

    public static class ViewTrackee {
        public final ListAdapterBean bean;

        public ViewTrackee(ListAdapterBean bean) {
            this.bean = bean;
        }
    }
}
