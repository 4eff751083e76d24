/*
 * Declares the app's REST client for its server; AndroidAnnotations generates the implementation
 * at build time. Each call expands its annotated path against the root URL and serializes any
 * @Body argument through the listed converters. It then sends the request through the configured
 * interceptor and request factory and converts the response into the declared return type. The
 * root URL is not set in the annotation, so it must be supplied through setRootUrl before any
 * endpoint is called. Endpoints are grouped by resource: user, POI, tag, journey, stop and
 * business.
 */
package com.valtatec.android.rest;

import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.rest.interceptor.AuthHeaderInterceptor;
import com.valtatec.android.net.ssl.TrackeeRequestFactory;
import com.valtatec.model.common.AddressUi;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ContactUi;
import com.valtatec.model.common.JourneyUi;
import com.valtatec.model.common.MessageUi;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.ParamUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.SettingUi;
import com.valtatec.model.common.StatusUi;
import com.valtatec.model.common.StopUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * RestTemplate tries converters in list order when reading or writing a body, so the JSON
 * converter is consulted before the plain string one. The interceptor runs on every request made
 * through this client.
 */
@Rest(converters = {JsonHttpMessageConverter.class, StringHttpMessageConverter.class},interceptors = AuthHeaderInterceptor.class,requestFactory = TrackeeRequestFactory.class)
public interface TrackeeApi extends RestClientErrorHandling{

	// Every endpoint path below is relative, so requests issued before this is called have no host
	// to go to.
	void setRootUrl(String rootUrl);

	// Exposes the underlying Spring template so callers can adjust converters, interceptors or the
	// error handler at runtime.
	RestTemplate obtainRestTemplate();

    // -> user
    @Get("/user/synch")
    UserUi synchUser();

    @Post("/user/loginm")
    UserUi loginUser(@Body ParamUi param);

    @Post("/user/basicinfo")
    UserUi updateBasicInfo(@Body UserUi user);

    @Post("/user/maininfo")
    UserUi updateMainInfo(@Body UserUi user);

    @Post("/user/detail")
    UserUi updateUserDetail(@Body BaseUi user);

    // The primitive long is expanded into the path as text, so a code of 1234 requests
    // /user/confirmcode/1234.
    @Get("/user/confirmcode/{code}")
    Boolean checkConfirmCode(@Path long code);

    @Get("/user/tag/primary")
    TagUi getPrimaryTag();

    @Post("/user/setting")
    Boolean saveUserSetting(@Body SettingUi setting);

    @Get("/user/mobilecode")
    Long getMobileCode();

    @Post("/user/pois")
    Page getUserPois(@Body SearchUi search);

    // The template fills query parameters through path variables, so all three are expanded into
    // the URL rather than sent as a body.
    @Get("/user/journey?userId={userId}&tagId={tagId}&vehicleId={vehicleId}")
    JourneyUi getJourneyByFilter(@Path("userId") Long userId, @Path("tagId") Long tagId, @Path("vehicleId") Long vehicleId);

    @Get("/user/logout")
    Boolean logout();

    @Post("/user/marker/icon_")
    ParamUi updateUserMarkerIcon(@Body ParamUi param);

    // Sent as a POST without a body; the id reaches the server only through the path.
    @Post("/user/trackee/{id}")
    UserUi getTrackee(@Path String id);

    @Post("/user/message")
    Boolean saveUserMessage(@Body MessageUi message);

    @Get("/user/pwd/recovery")
    PwdRecoveryUi getPwdRecovery();

    @Get("/user/email/verification/link")
    Boolean verifyEmailLink();

    @Post("/user/pwd/recovery/save")
    Boolean savePwdRecovery(@Body PwdRecoveryUi pwdRecovery);

    @Post("/user/password/change")
    Boolean changePassword(@Body UserUi user);

    @Post("/user/contacts/save")
    List<ContactUi> saveContacts(@Body List<ContactUi> contacts);

    //get all named lists
    @Get("/lists")
    Map<String,List<String>> getLists();

    @Post("/user/address")
    UserUi saveUserAddress(@Body AddressUi address);

    //-POI
    @Post("/poi/create")
    PoiUi createPoi(@Body PoiUi poi);

    // The id travels in the path, separate from the POI body, so the two are passed independently.
    @Post("/poi/update/{id}")
    PoiUi updatePoi(@Body PoiUi poi, @Path Long id);

    @Post("/poi/delete/{id}")
    Boolean deletePoi(@Path String id);

    // -> tag
    @Get("/user/tags/type/{from}/{to}")
    Page getUserTagsByType(@Path("from") Integer from, @Path("to") Integer to);

    @Post("/business/vehicles")
    Page getBusinessVehicles(@Body SearchUi search);

    // Unnamed @Path arguments bind to the placeholder with the same parameter name, so renaming a
    // parameter breaks the URL expansion.
    @Post("/tag/{oldTagId}/tag/{newTagId}")
    UserUi replaceTag(@Path Long oldTagId, @Path Long newTagId);

    // -> journey
    @Post("/journey/create")
    JourneyUi createJourney(@Body JourneyUi journey);

    @Post("/journey/update/{id}")
    JourneyUi updateJourney(@Body JourneyUi journey, @Path Long id);

    @Get("/journey/{id}")
    JourneyUi getJourney(@Path("id") Long id);

    // -> stop
    @Post("/journey/{id}/stop/create")
    StopUi createJourneyStop (@Body StopUi stop, @Path("id") Long journeyId);

    @Post("/stop/{id}")
    StopUi updateStop (@Body StopUi stop, @Path("id") Long stopId);

    // -> business
    @Post("/user/poi/{poiId}/marker/icon_")
    ParamUi updatePoiMarkerIcon(@Body ParamUi param, @Path Long poiId);

    // Three path variables are bound by parameter name, in the order they appear in the URL.
    @Post("/vehicle/{oldVehicleId}/vehicle/{newVehicleId}/driver/{driverId}")
    Boolean replaceVehicleDriver(@Path Long oldVehicleId, @Path Long newVehicleId, @Path Long driverId);

    @Post("/driver/status")
    StatusUi updateDriverStatus(@Body StatusUi status);
}
