package com.valtatec.android.service;

import com.valtatec.android.rest.CoreRestApi;
import com.valtatec.android.rest.error.ServerErrorHandler;
import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.util.UiModelParser;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.RegisterUi;
import com.valtatec.model.common.RouteUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;

import io.ably.lib.rest.Auth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Calls of the open endpoints (CoreRestApi, rooted at EP.OPEN_EP). Every call gives null when the
 * error handler took the failure.
 */
@EBean(scope = EBean.Scope.Singleton)
public class OpenService {

    @RestService
    CoreRestApi restClient;

    @Bean
    ServerErrorHandler errorHandler;

    /**
     * POIs of a user, by user name.
     */
    public List<PoiUi> searchPois(String userName) {
        return JsonHttpMessageConverter.readList(restClient.searchUserPois(userName, new SearchUi()), PoiUi.class);
    }

    /**
     * POIs of a tag (a route's stops), in route order.
     */
    public List<PoiUi> findPoisByUser(Long tagId) {
        return JsonHttpMessageConverter.readList(restClient.searchTagPois(tagId, new SearchUi()), PoiUi.class);
    }

    public List<RouteUi> getRoutes(Long tagId) {
        return JsonHttpMessageConverter.readList(restClient.getTagRoutes(tagId), RouteUi.class);
    }

    public UserUi getUser(Long id) {
        return restClient.getUser(id);
    }

    public UserUi findByUserName(String userName) {
        return restClient.getUserByName(userName);
    }

    /**
     * The mobile as "countrycode-number".
     */
    public UserUi findByPhone(String mobile) {
        return restClient.getUserByMobile(mobile);
    }

    public PoiUi getPoi(Long id) {
        return restClient.getPoi(id);
    }

    /**
     * The primary tag of the user with this id.
     */
    public TagUi getPrimaryTag(Long userId) {
        return restClient.getPrimaryTag(userId);
    }

    public VehicleUi getVehicle(Long id) {
        return restClient.getVehicle(id);
    }

    public TagUi loadTag(Long id) {
        return restClient.getTag(id);
    }

    /**
     * Users of a hashtag, one '^'-separated record each.
     */
    public Page<String> searchPage(String hashtag, SearchUi searchUi) {
        return restClient.searchHashtagPois(hashtag, searchUi);
    }

    public Long countHashTagUsers(String hashtag) {
        return restClient.countHashtagUsers(hashtag);
    }

    /**
     * The user or tag a trackee id stands for, or null when there is none.
     */
    public BaseUi findTrackee(String trackeeId) {
        String record = restClient.getTrackee(trackeeId);
        return record != null ? UiModelParser.parseBean(record, "\\^") : null;
    }

    /**
     * As findTrackee, for an id of the given identifier type.
     */
    public BaseUi findTrackee(String trackeeId, Integer type) {
        String record = restClient.getTrackeeByType(trackeeId, type);
        return record != null ? UiModelParser.parseBean(record, "\\^") : null;
    }

    /**
     * The tag tracked under this trackee id.
     */
    public TagUi getTagByTrackee(String trackeeId) {
        return restClient.getTagByTrackee(trackeeId);
    }

    /**
     * Tags matching all (and) or any of the keywords.
     */
    public List<TagUi> searchTags(String keywords, boolean and) {
        List<String> records = restClient.searchKeywords(and, keywords);
        if (records == null) {
            return null;
        }
        List<TagUi> tags = new ArrayList<>(records.size());
        for (String record : records) {
            BaseUi tag = UiModelParser.parseBean(record, "\\^");
            if (tag instanceof TagUi) {
                tags.add((TagUi) tag);
            }
        }
        return tags;
    }

    /**
     * Each list is one comma-separated string.
     */
    public String[] getLastSeenDates(String tagIds, String userIds) {
        return restClient.getLastSeen(tagIds, userIds);
    }

    public Boolean userNameExists(String userName) {
        return restClient.userExists(userName);
    }

    public UserUi register(RegisterUi registerUi) {
        return restClient.register(registerUi);
    }

    /**
     * Sends user name and date of birth; the answer carries the recovery question.
     */
    public PwdRecoveryUi requestRecovery(PwdRecoveryUi pwdRecoveryUi) {
        return restClient.recoverPassword(pwdRecoveryUi);
    }

    /**
     * Sends the answer; the answer names where the new password went.
     */
    public List<String> recoverPassword(PwdRecoveryUi pwdRecoveryUi) {
        return restClient.sendPasswordRecovery(pwdRecoveryUi);
    }

    public Map<String, String> fetchStatus() {
        return restClient.ping();
    }

    /**
     * Token request for the messaging client, signed for the stored user.
     */
    public Auth.TokenRequest createTokenRequest() {
        return restClient.getMessageTokenRequest();
    }
}
