/*
 * Builds the MtMessage payloads that Messenger sends and fills them from the AppDao session. Each
 * public factory method only picks a type code and decides which of status, text and location to
 * pass on, and all of them share buildMessage. When the session has no user, the message comes
 * back with no user or other fields set.
 */
package com.valtatec.android.messenger;

import android.location.Location;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ImageUrlUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;

public final class MessageFactory {

    /**
     * Type "1" is the only type for which buildMessage copies coordinates, altitude and speed.
     */
    public static MtMessage createLocationMessage(final AppDao dao,
                                                  final long time,
                                                  final String textMessage,
                                                  final Location location) {
        return buildMessage(dao, time, "1", null, null, location);
    }

    /**
     * Type "2" is the only type whose message carries text; a null status makes the user's own
     * status be copied.
     */
    public static MtMessage createTextMessage(final AppDao dao,
                                              final long time,
                                              final String status,
                                              final String message) {
        return buildMessage(dao, time, "2", status, message, null);
    }

    public static MtMessage createUnauthorizedMessage(final AppDao dao,
                                                      final long time,
                                                      final String status,
                                                      final String message) {
        return buildMessage(dao, time, "401", null, null, null);
    }

    public static MtMessage createPaymentRequiredMessage(final AppDao dao,
                                                         final long time) {
        return buildMessage(dao, time, "402", null, null, null);
    }

    public static MtMessage createNotAcceptableMessage(final AppDao dao,
                                                       final long time) {
        return buildMessage(dao, time, "406", null, null, null);
    }

    public static MtMessage createForbiddenMessage(final AppDao dao,
                                                   final long time) {
        return buildMessage(dao, time, "403", null, null, null);
    }

    public static MtMessage createMethodNotAllowedMessage(final AppDao dao,
                                                          final long time) {
        return buildMessage(dao, time, "405", null, null, null);
    }

    public static MtMessage createNotFoundMessage(final AppDao dao,
                                                  final long time) {
        return buildMessage(dao, time, "404", null, null, null);
    }

    /**
     * Fills the message only when the session has a user. The type selects the payload: "1" copies
     * the position, "2" copies the text, and every other code gets only the common user, vehicle
     * and journey fields.
     */
    private static MtMessage buildMessage(final AppDao dao,
                                          final long time,
                                          final String type,
                                          final String status,
                                          final String message,
                                          final Location location) {
        final MtMessage mtm = new MtMessage();
        final SessionState session = dao.session;
        final UserUi user = session.user;
        if (user != null) {
            mtm.user = user.userName;
            if ("1".equals(type)) {
                if (location != null) {
                    mtm.latitude = location.getLatitude();
                    mtm.longitude = location.getLongitude();
                    // Altitude and speed are set to null when the fix lacks them, so a zero is
                    // never sent in place of a missing value.
                    if (location.hasAltitude()) {
                        mtm.altitude = location.getAltitude();
                    } else {
                        mtm.altitude = null;
                    }
                    if (location.hasSpeed()) {
                        mtm.speed = dao.formatSpeed(location.getSpeed());
                    } else {
                        mtm.speed = null;
                    }
                }
            } else if ("2".equals(type)) {
                mtm.setMessage(message);
            }
            // A null status means the user's current status is used.
            if (status == null) {
                mtm.setStatus(user.status);
            }
            mtm.updateInterval = user.updateInterval;
            mtm.setType(type);
            mtm.statusType = user.statusType;
            mtm.time = time;
            // With tag relation 1 and a non-blank selected tag name, the name is the tag name;
            // otherwise it is a non-blank display name, or failing that the user name upper-cased.
            // A null tag relation counts as 0, so a blank display name and user name "bob" give
            // "BOB".
            mtm.setName(((session.user != null && session.user.getTagRelation() != null ? session.user.getTagRelation() : 0) == 1)
                    && ValidationUtil.isNotBlank(session.getSelectedTagName()) ? session.getSelectedTagName() :
                    ValidationUtil.isNotBlank(session.getDisplayName()) ? session.getDisplayName() :
                            (session.getUserName().toUpperCase()));
            mtm.setTitle(user.getExtra());
            mtm.setMarker(ImageUrlUtil.toUrl(user.getIconMarker()));
            mtm.setProfile(user.getIconMain());
            mtm.trackeeId = user.getTrackeeId();
            // Seats are filled only for trackee users: 0 occupied gives an empty string, and 3
            // occupied of 8 gives "3 / 8".
            if (session.isTrackeeUser()) {
                final int occupied = AppPreferences.getOccupied();
                short maxSpace = session.getSelectedVehicleMaxSpaces();
                mtm.seats = (occupied == 0) ? "" : (occupied + " / " + maxSpace);
            }
            mtm.userRealName = session.getRealName();
            mtm.userId = session.getUserId();
            // A missing owner is sent as "0".
            mtm.owner = String.valueOf(session.user != null && session.user.owner != null ? session.user.owner : 0);
            mtm.userType = session.getUserType();
            mtm.vehicle = session.selectedVehicle == null ? null : session.selectedVehicle.getRegistration();
            mtm.vehicleId = session.getSelectedVehicleId();
            // The next POI and the route POI ids come from the selected geofence service only when
            // the selected tag has ETA enabled.
            if (session.isSelectedTagEtaEnabled()) {
                mtm.nextPoi = dao.geoFenceServiceProvider.selectService().describeCurrentPoi();
                mtm.nextPois = dao.geoFenceServiceProvider.selectService().routePoiIds();
            }
            mtm.infoWindow = user.getInfoWindow();
            // 0 stands for no current journey.
            mtm.journeyId = session.currentJourney != null ? session.currentJourney.getId() : 0;
            mtm.lastSeen = user.lastSeen;
        }
        return mtm;
    }
}
