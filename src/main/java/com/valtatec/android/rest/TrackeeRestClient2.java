/*
 * Wraps one RestTemplate to call a set of JSON endpoints, one method per endpoint. Each method
 * appends a fixed path template to baseUrl, fills any {name} placeholders from a map and sends a
 * GET with no body or a POST whose body is the argument. It then returns the decoded response
 * body. A NestedRuntimeException is passed to the handler set by setRestErrorHandler, after which
 * the method returns null; with no handler it propagates. baseUrl is read when each call builds
 * its URL, so setRootUrl affects only calls made after it.
 */
package com.valtatec.android.rest;

import android.content.Context;

import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.rest.interceptor.SingletonAuthInterceptor;
import com.valtatec.android.net.ssl.ContextHolder;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The template, root URL and handler are shared by every endpoint method on the instance; no
 * per-request state is kept between calls.
 */
public final class TrackeeRestClient2 implements TrackeeApi {
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Joined to each path with String.concat and no separator handling, so the root must not end
     * with '/': a root "x/" plus "/user/logout" gives "x//user/logout".
     */
    private String baseUrl = "";
    /**
     * While null, failures are rethrown to the caller; once set, they are reported to it and the
     * method returns null instead.
     */
    private RestErrorHandler errorHandler = null;

    public TrackeeRestClient2(Context context) {
        this.restTemplate.getMessageConverters().clear();
        // RestTemplate tries converters in list order, so the JSON converter is asked before the
        // string converter for every request body and response type.
        this.restTemplate.getMessageConverters().add(new JsonHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList());
        // Every request made through this template then passes through the auth interceptor before
        // it is sent.
        this.restTemplate.getInterceptors().add(SingletonAuthInterceptor.getInstance(context));
        this.restTemplate.setRequestFactory(ContextHolder.create(context));
    }

    @Override
    public final RestTemplate obtainRestTemplate() {
        // Returns the live template, so changes made through it apply to every endpoint method of
        // this client.
        return this.restTemplate;
    }

    @Override
    public final void setRootUrl(String rootUrl) {
        // Only stored; each endpoint method reads the new root the next time it builds a URL.
        this.baseUrl = rootUrl;
    }

    @Override
    public final void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        // Passing null restores rethrowing of failures.
        this.errorHandler = restErrorHandler;
    }

    @Override
    public final Long getMobileCode() {
        try {
            // The null entity means the GET has no request body. getBody yields null when the
            // response has no body, so a null result does not always mean the handler path ran.
            return ((Long) this.restTemplate.exchange(this.baseUrl.concat("/user/mobilecode"), HttpMethod.GET, null, Long.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                // After the handler is told, the caller gets null instead of an exception and must
                // treat it as a failed call.
                return null;
            }
            // Rethrowing the same object keeps its exact type and stack trace for callers that set
            // no handler.
            throw e;
        }
    }

    @Override
    public final Boolean logout() {
        try {
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/logout"), HttpMethod.GET, null, Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean checkConfirmCode(long code) {
        try {
            Map uriVariables = new HashMap();
            // The primitive is boxed and stored under the name that matches {code}, so code 4821
            // expands the path to "/user/confirmcode/4821".
            uriVariables.put("code", Long.valueOf(code));
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/confirmcode/{code}"), HttpMethod.GET, null, Boolean.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi synchUser() {
        try {
            // The whole JSON reply is decoded into one UserUi object by the first converter that
            // accepts that class.
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/synch"), HttpMethod.GET, null, UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final PwdRecoveryUi getPwdRecovery() {
        try {
            return ((PwdRecoveryUi) this.restTemplate.exchange(this.baseUrl.concat("/user/pwd/recovery"), HttpMethod.GET, null, PwdRecoveryUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean verifyEmailLink() {
        try {
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/email/verification/link"), HttpMethod.GET, null, Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Page getUserTagsByType(Integer from, Integer max) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("from", from);
            // The max argument fills the {to} placeholder, so from 0 and max 20 request
            // "/user/tags/type/0/20"; the reply is decoded as Page, and this call supplies no
            // element type.
            uriVariables.put("to", max);
            return ((Page) this.restTemplate.exchange(this.baseUrl.concat("/user/tags/type/{from}/{to}"), HttpMethod.GET, null, Page.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final TagUi getPrimaryTag() {
        try {
            // Like the other plain GETs, this request has no placeholders, so an empty varargs
            // array is passed for the URI variables.
            return ((TagUi) this.restTemplate.exchange(this.baseUrl.concat("/user/tag/primary"), HttpMethod.GET, null, TagUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Map<String, List<String>> getLists() {
        try {
            // The type reference hands the converter the nested generic target Map<String,
            // List<String>>, which a Class literal cannot express.
            return (Map) this.restTemplate.exchange(this.baseUrl.concat("/lists"), HttpMethod.GET, null, new StringListMapTypeReference(this), new Object[0]).getBody();
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final JourneyUi getJourney(Long id) {
        try {
            Map uriVariables = new HashMap();
            // A null id is still put in the map; how it expands is left to RestTemplate's URI
            // template handling.
            uriVariables.put("id", id);
            return ((JourneyUi) this.restTemplate.exchange(this.baseUrl.concat("/journey/{id}"), HttpMethod.GET, null, JourneyUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final JourneyUi getJourneyByFilter(Long userId, Long tagId, Long vehicleId) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("tagId", tagId);
            uriVariables.put("vehicleId", vehicleId);
            uriVariables.put("userId", userId);
            // The query string is part of the template, so each value is expanded in place: userId
            // 5, tagId 7, vehicleId 9 give "?userId=5&tagId=7&vehicleId=9". Put order does not
            // matter, since placeholders are matched by name.
            return ((JourneyUi) this.restTemplate.exchange(this.baseUrl.concat("/user/journey?userId={userId}&tagId={tagId}&vehicleId={vehicleId}"), HttpMethod.GET, null, JourneyUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean changePassword(UserUi value) {
        try {
            // The argument is wrapped as the entity body with no headers of its own; the converter
            // chosen for its runtime type writes it, and the Boolean reply is decoded as in the
            // GET calls.
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/password/change"), HttpMethod.POST, new HttpEntity(value), Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi loginUser(ParamUi value) {
        try {
            // The ParamUi is the request body, and the decoded UserUi reply is returned as is;
            // this request passes through the same auth interceptor as every other call.
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/loginm"), HttpMethod.POST, new HttpEntity(value), UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi updateMainInfo(UserUi value) {
        try {
            // Sends the full UserUi and returns the server's UserUi reply; the argument object is
            // not updated from the reply.
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/maininfo"), HttpMethod.POST, new HttpEntity(value), UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi updateBasicInfo(UserUi value) {
        try {
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/basicinfo"), HttpMethod.POST, new HttpEntity(value), UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi saveUserAddress(AddressUi value) {
        try {
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/address"), HttpMethod.POST, new HttpEntity(value), UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi updateUserDetail(BaseUi value) {
        try {
            // The parameter is declared as BaseUi, so any subtype can be passed; what is written
            // depends on how the converter serialises the runtime object.
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/detail"), HttpMethod.POST, new HttpEntity(value), UserUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final List<ContactUi> saveContacts(List<ContactUi> value) {
        try {
            // The list is the request body; the reply goes through ContactListTypeReference so
            // that ContactUi reaches the converter as the element type.
            return (List) this.restTemplate.exchange(this.baseUrl.concat("/user/contacts/save"), HttpMethod.POST, new HttpEntity(value), new ContactListTypeReference(this), new Object[0]).getBody();
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final PoiUi createPoi(PoiUi value) {
        try {
            // The created PoiUi is returned as decoded from the reply, separate from the object
            // that was sent.
            return ((PoiUi) this.restTemplate.exchange(this.baseUrl.concat("/poi/create"), HttpMethod.POST, new HttpEntity(value), PoiUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final PoiUi updatePoi(PoiUi value, Long id) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("id", id);
            // The id goes into the path and the PoiUi into the body: id 42 posts to
            // "/poi/update/42".
            return ((PoiUi) this.restTemplate.exchange(this.baseUrl.concat("/poi/update/{id}"), HttpMethod.POST, new HttpEntity(value), PoiUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final StatusUi updateDriverStatus(StatusUi value) {
        try {
            // Returns the StatusUi decoded from the reply rather than the one that was sent.
            return ((StatusUi) this.restTemplate.exchange(this.baseUrl.concat("/driver/status"), HttpMethod.POST, new HttpEntity(value), StatusUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean deletePoi(String id) {
        try {
            // The POST carries an empty LinkedMultiValueMap as its body, so all input travels in
            // the path; the String id is expanded as given.
            Object multipartRequest = new LinkedMultiValueMap();
            Map uriVariables = new HashMap();
            uriVariables.put("id", id);
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/poi/delete/{id}"), HttpMethod.POST, new HttpEntity(multipartRequest), Boolean.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Page getUserPois(SearchUi search) {
        try {
            return ((Page) this.restTemplate.exchange(this.baseUrl.concat("/user/pois"), HttpMethod.POST, new HttpEntity(search), Page.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi getTrackee(String email) {
        try {
            Object multipartRequest = new LinkedMultiValueMap();
            Map uriVariables = new HashMap();
            // The email is bound to the {id} placeholder, so it is placed in the path and encoded
            // by RestTemplate's URI template expansion rather than sent in the body.
            uriVariables.put("id", email);
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/user/trackee/{id}"), HttpMethod.POST, new HttpEntity(multipartRequest), UserUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final ParamUi updateUserMarkerIcon(ParamUi value) {
        try {
            // The path ends with "icon_" exactly as written, and the server route must match it
            // character for character.
            return ((ParamUi) this.restTemplate.exchange(this.baseUrl.concat("/user/marker/icon_"), HttpMethod.POST, new HttpEntity(value), ParamUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final ParamUi updatePoiMarkerIcon(ParamUi value, Long poiId) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("poiId", poiId);
            // poiId 3 expands the path to "/user/poi/3/marker/icon_", while the ParamUi travels in
            // the body.
            return ((ParamUi) this.restTemplate.exchange(this.baseUrl.concat("/user/poi/{poiId}/marker/icon_"), HttpMethod.POST, new HttpEntity(value), ParamUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean savePwdRecovery(PwdRecoveryUi pwdRecovery) {
        try {
            // The PwdRecoveryUi is posted as the body; only the Boolean reply reports whether it
            // was stored.
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/pwd/recovery/save"), HttpMethod.POST, new HttpEntity(pwdRecovery), Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean saveUserMessage(MessageUi value) {
        try {
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/message"), HttpMethod.POST, new HttpEntity(value), Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean saveUserSetting(SettingUi setting) {
        try {
            // Same body-and-Boolean pattern as saveUserMessage; a null result may mean either a
            // handled failure or an empty reply.
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/user/setting"), HttpMethod.POST, new HttpEntity(setting), Boolean.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final UserUi replaceTag(Long oldTagId, Long newTagId) {
        try {
            Object multipartRequest = new LinkedMultiValueMap();
            Map uriVariables = new HashMap();
            uriVariables.put("newTagId", newTagId);
            uriVariables.put("oldTagId", oldTagId);
            // Both ids fill one path: oldTagId 1 and newTagId 2 post to "/tag/1/tag/2". Swapping
            // the arguments swaps the tags, because placeholders are matched by name, not by put
            // order.
            return ((UserUi) this.restTemplate.exchange(this.baseUrl.concat("/tag/{oldTagId}/tag/{newTagId}"), HttpMethod.POST, new HttpEntity(multipartRequest), UserUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Page getBusinessVehicles(SearchUi search) {
        try {
            // The SearchUi is posted as the body, as in getUserPois, and the reply is decoded as
            // Page with no element type given.
            return ((Page) this.restTemplate.exchange(this.baseUrl.concat("/business/vehicles"), HttpMethod.POST, new HttpEntity(search), Page.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final Boolean replaceVehicleDriver(Long oldVehicleId, Long newVehicleId, Long driverId) {
        try {
            Object multipartRequest = new LinkedMultiValueMap();
            Map uriVariables = new HashMap();
            uriVariables.put("oldVehicleId", oldVehicleId);
            uriVariables.put("driverId", driverId);
            uriVariables.put("newVehicleId", newVehicleId);
            // oldVehicleId 10, newVehicleId 11 and driverId 4 give
            // "/vehicle/10/vehicle/11/driver/4"; the body is empty and only the Boolean reply
            // reports the outcome.
            return ((Boolean) this.restTemplate.exchange(this.baseUrl.concat("/vehicle/{oldVehicleId}/vehicle/{newVehicleId}/driver/{driverId}"), HttpMethod.POST, new HttpEntity(multipartRequest), Boolean.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final JourneyUi createJourney(JourneyUi value) {
        try {
            // No id is passed, so the created journey's id is only known from the JourneyUi in the
            // reply.
            return ((JourneyUi) this.restTemplate.exchange(this.baseUrl.concat("/journey/create"), HttpMethod.POST, new HttpEntity(value), JourneyUi.class, new Object[0]).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final JourneyUi updateJourney(JourneyUi value, Long id) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("id", id);
            // id 8 posts the JourneyUi to "/journey/update/8"; the path id, not a field of the
            // body, selects the journey.
            return ((JourneyUi) this.restTemplate.exchange(this.baseUrl.concat("/journey/update/{id}"), HttpMethod.POST, new HttpEntity(value), JourneyUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final StopUi createJourneyStop(StopUi value, Long id) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("id", id);
            // Here {id} is the journey the stop is attached to, not the stop: id 8 posts to
            // "/journey/8/stop/create".
            return ((StopUi) this.restTemplate.exchange(this.baseUrl.concat("/journey/{id}/stop/create"), HttpMethod.POST, new HttpEntity(value), StopUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public final StopUi updateStop(StopUi value, Long id) {
        try {
            Map uriVariables = new HashMap();
            uriVariables.put("id", id);
            // Here {id} is the stop's own id, so id 15 posts to "/stop/15", under a path that
            // names no journey.
            return ((StopUi) this.restTemplate.exchange(this.baseUrl.concat("/stop/{id}"), HttpMethod.POST, new HttpEntity(value), StopUi.class, uriVariables).getBody());
        } catch (NestedRuntimeException e) {
            if (this.errorHandler != null) {
                this.errorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }
}
