/*
 * Declares the app's core REST endpoints as an AndroidAnnotations interface: each method maps one
 * HTTP verb and path template to a return type. @Path arguments fill the placeholders in the
 * template, and @Body arguments are sent as the request body. CoreRestClient implements the same
 * interface by hand, so each path here has to match the string that class builds. All paths are
 * relative, so they only become full server URLs once setRootUrl has been given a root.
 */
package com.valtatec.android.rest;

import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.rest.interceptor.AuthHeaderInterceptor;
import com.valtatec.android.net.ssl.TrackeeRequestFactory;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.RegisterUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;

import io.ably.lib.rest.Auth;

import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;

/**
 * Bodies and responses go through the JSON converter only. Every request passes the auth header
 * interceptor, and the request factory named here opens the connections.
 */
@Rest(converters = JsonHttpMessageConverter.class,
        interceptors = AuthHeaderInterceptor.class,
        requestFactory = TrackeeRequestFactory.class)
public interface CoreRestApi extends RestClientErrorHandling {

    /**
     * The three search endpoints use POST so the SearchUi criteria travel in the body, while the
     * path variable picks the tag, user or hashtag; each returns one Page of results.
     */
    @Post("/tag/id/{tagId}/pois/ordered")
    Page searchTagPois(@Path Long tagId, @Body SearchUi search);

    @Post("/user/name/{username}/pois")
    Page searchUserPois(@Path String username, @Body SearchUi search);

    @Post("/user/hash/{hashtag}")
    Page searchHashtagPois(@Path String hashtag, @Body SearchUi search);

    @Get("/poi/{id}")
    PoiUi getPoi(@Path Long id);

    @Get("/tag/{id}")
    TagUi getTag(@Path Long id);

    @Get("/tag/{tagId}/routes")
    Page getTagRoutes(@Path Long tagId);

    @Get("/user/{id}/tag/primary")
    TagUi getPrimaryTag(@Path Long id);

    @Get("/user/{id}")
    UserUi getUser(@Path Long id);

    @Get("/user/name/{username}")
    UserUi getUserByName(@Path String username);

    @Get("/user/mobile/{mobile}")
    UserUi getUserByMobile(@Path String mobile);

    @Get("/vehicle/{vehicleId}")
    VehicleUi getVehicle(@Path Long vehicleId);

    /**
     * Both variables are path segments, so a flag of true and the search text "bike" become
     * /keywords/true/bike.
     */
    @Get("/keywords/{and}/{search}")
    List<String> searchKeywords(@Path Boolean and, @Path String search);

    @Get("/trackee/{id}")
    String getTrackee(@Path String id);

    /**
     * Get trackee
     *
     * @param id trackee id
     * @param type identifier type
     * @return response body
     */
    @Get("/trackee/{id}?type={type}")
    String getTrackeeByType(@Path String id, @Path Integer type);

    @Post("/user/register")
    UserUi register(@Body RegisterUi registerUi);

    @Post("/user/pwd/recovery/question")
    PwdRecoveryUi recoverPassword(@Body PwdRecoveryUi pwdRecoveryUi);

    @Post("/user/pwd/recovery/send")
    List<String> sendPasswordRecovery(@Body PwdRecoveryUi pwdRecoveryUi);

    @Get("/tag/trackee/{id}")
    TagUi getTagByTrackee(@Path String id);

    /**
     * Check whether  the username exists.
     *
     * @param username username
     * @return Boolean object.
     */
    @Get("/user/exist/{username}")
    Boolean userExists(@Path String username);

    @Get("/ping")
    Map<String, String> ping();

    @Get("/user/hashtag/{hashtag}/count")
    Long countHashtagUsers(@Path String hashtag);

    /**
     * The response is decoded into the Ably library's Auth.TokenRequest type.
     */
    @Get("/user/message/token/request")
    Auth.TokenRequest getMessageTokenRequest();

    /**
     * Unlike the other endpoints, both values go into the query string; for tagIds "7" and userIds
     * "9" the request is /lastseen?tagIds=7&userIds=9.
     */
    @Get("/lastseen?tagIds={tagIds}&userIds={userIds}")
    String[] getLastSeen(@Path String tagIds,  @Path String userIds);
    /**
     * Set the root URL that every service in the REST API will use.
     * <p>
     * The rootUrl given here will override all rootUrl set in {@link org.androidannotations.rest.spring.annotations.Rest @Rest}
     * annotation.
     * </p>
     *
     * @param rootUrl The root url to use.
     */
    void setRootUrl(String rootUrl);

}
