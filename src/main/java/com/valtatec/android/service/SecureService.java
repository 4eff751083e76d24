package com.valtatec.android.service;

import android.content.Context;

import com.valtatec.android.rest.TrackeeApi;
import com.valtatec.android.rest.error.ServerErrorHandler;
import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.AddressUi;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ContactUi;
import com.valtatec.model.common.JourneyUi;
import com.valtatec.model.common.MessageUi;
import com.valtatec.model.common.ParamUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.SettingUi;
import com.valtatec.model.common.StatusUi;
import com.valtatec.model.common.StopUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;
import com.valtatec.model.common.constants.TagType;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Calls of the secure endpoints (TrackeeApi, rooted at EP.SECURE_EP) for the logged-in user; the
 * interceptor adds the user name and the session token. Every call gives null when the error
 * handler took the failure.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SecureService {

    @RestService
    TrackeeApi restClient;

    @Bean
    ServerErrorHandler errorHandler;

    // -> user

    /**
     * Logs in with the stored user name and password (sent as headers); the body carries this
     * install's push token.
     */
    public UserUi login(Context context) {
        ParamUi param = new ParamUi();
        param.name = "gcmId";
        param.value = AppPreferences.fireBaseToken;
        return restClient.loginUser(param);
    }

    public Boolean logout() {
        return restClient.logout();
    }

    /**
     * The logged-in user as the server has it now.
     */
    public UserUi getCurrentUser() {
        return restClient.synchUser();
    }

    /**
     * Display name, description, first and last name, web site.
     */
    public UserUi updateUser(UserUi user) {
        return restClient.updateMainInfo(user);
    }

    /**
     * Date of birth and gender.
     */
    public UserUi updateBasicInfo(UserUi user) {
        return restClient.updateBasicInfo(user);
    }

    /**
     * Village, town, zip, city, county, state, province, country.
     */
    public UserUi update(BaseUi user) {
        return restClient.updateUserDetail(user);
    }

    public UserUi updateAddress(AddressUi address) {
        return restClient.saveUserAddress(address);
    }

    /**
     * The user carries the current password in password and the new one in passwordNew.
     */
    public Boolean changePassword(UserUi user) {
        return restClient.changePassword(user);
    }

    public List<ContactUi> saveContacts(List<ContactUi> contacts) {
        return restClient.saveContacts(contacts);
    }

    /**
     * Sends a code to the user's mobile; 1 means it was sent.
     */
    public Long getConfirmationStatus() {
        return restClient.getMobileCode();
    }

    public Boolean verifyMobileCode(Long code) {
        return restClient.checkConfirmCode(code);
    }

    /**
     * Sends the email verification link; true means it was sent.
     */
    public Boolean isEmailConfirmed() {
        return restClient.verifyEmailLink();
    }

    public PwdRecoveryUi getPwdRecoveryUi() {
        return restClient.getPwdRecovery();
    }

    public Boolean updatePwdRecovery(PwdRecoveryUi pwdRecovery) {
        return restClient.savePwdRecovery(pwdRecovery);
    }

    /**
     * Gives the user the trackee id asked for and answers with the updated user.
     */
    public UserUi resetTrackeeId(String trackeeId) {
        return restClient.getTrackee(trackeeId);
    }

    /**
     * Makes the named icon the user's marker; answers with the icon name stored.
     */
    public String saveMarkerIcon(String iconName) {
        ParamUi param = new ParamUi();
        param.name = "iconMarker";
        param.value = iconName;
        ParamUi saved = restClient.updateUserMarkerIcon(param);
        return saved != null ? saved.value : null;
    }

    /**
     * The named lists of the user's business: "status" (the statuses in use) and "driver" (its
     * drivers).
     */
    public Map<String, List<String>> getLists() {
        return restClient.getLists();
    }

    public Boolean saveSettings(SettingUi setting) {
        return restClient.saveUserSetting(setting);
    }

    public Boolean sendMessage(MessageUi message) {
        return restClient.saveUserMessage(message);
    }

    public StatusUi updateStatus(StatusUi status) {
        return restClient.updateDriverStatus(status);
    }

    // -> poi

    public List<PoiUi> listPois() {
        return JsonHttpMessageConverter.readList(restClient.getUserPois(new SearchUi()), PoiUi.class);
    }

    public PoiUi createPoi(PoiUi poi) {
        return restClient.createPoi(poi);
    }

    public PoiUi updatePoi(PoiUi poi, Long id) {
        return restClient.updatePoi(poi, id);
    }

    /**
     * One id or several joined by commas.
     */
    public Boolean deletePoi(String ids) {
        return restClient.deletePoi(ids);
    }

    /**
     * Makes the named icon the POI's marker; answers with the icon name stored.
     */
    public String uploadPoiIcon(String iconName, Long poiId) {
        ParamUi param = new ParamUi();
        param.name = "iconMarker";
        param.value = iconName;
        ParamUi saved = restClient.updatePoiMarkerIcon(param, poiId);
        return saved != null ? saved.value : null;
    }

    // -> tag, vehicle

    public TagUi getDefaultTag() {
        return restClient.getPrimaryTag();
    }

    public List<TagUi> listRouteTags() {
        return JsonHttpMessageConverter.readList(restClient.getUserTagsByType(TagType.ROUTE_MANUAL_START.type, TagType.ROUTE_MAX.type), TagUi.class);
    }

    /**
     * The tags a driver works on: routes and deliveries (types below the employee groups, 300).
     */
    public List<TagUi> getTagGroups() {
        return JsonHttpMessageConverter.readList(restClient.getUserTagsByType(TagType.ROUTE_MANUAL_START.type, TagType.PRIVATE_EMPLOYEE.type - 1), TagUi.class);
    }

    public List<VehicleUi> listVehicles() {
        return JsonHttpMessageConverter.readList(restClient.getBusinessVehicles(new SearchUi()), VehicleUi.class);
    }

    /**
     * Moves the driver from one route tag to another; answers with the updated user.
     */
    public UserUi changeRoute(Long oldTagId, Long newTagId) {
        return restClient.replaceTag(oldTagId, newTagId);
    }

    public Boolean updateVehicle(Long oldVehicleId, Long newVehicleId, Long driverId) {
        return restClient.replaceVehicleDriver(oldVehicleId, newVehicleId, driverId);
    }

    // -> journey, stop

    public JourneyUi getJourney(Long id) {
        return restClient.getJourney(id);
    }

    public JourneyUi findJourney(Long userId, Long tagId, Long vehicleId) {
        return restClient.getJourneyByFilter(userId, tagId, vehicleId);
    }

    public JourneyUi saveJourney(JourneyUi journey) {
        return restClient.createJourney(journey);
    }

    public JourneyUi updateJourney(JourneyUi journey) {
        return restClient.updateJourney(journey, journey.id);
    }

    public StopUi saveStop(StopUi stop, Long journeyId) {
        return restClient.createJourneyStop(stop, journeyId);
    }

    public StopUi updateStop(StopUi stop, Long stopId) {
        return restClient.updateStop(stop, stopId);
    }
}
