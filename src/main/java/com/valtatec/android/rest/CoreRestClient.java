/*
 * Implements CoreRestApi by hand on a single Spring RestTemplate. The constructor replaces the
 * template's converters, interceptors and request factory, and setRootUrl and setRestErrorHandler
 * store the shared state. Each endpoint method then builds a URL from rootUrl plus a path
 * template, expands named variables from a map, calls exchange and returns the decoded body. All
 * endpoint methods share one failure path: a NestedRuntimeException is rethrown when no error
 * handler is set; otherwise it goes to the handler and the method returns null. Generic return
 * types go through small ParameterizedTypeReference subclasses, which keep the element types that
 * erasure would lose.
 */
package com.valtatec.android.rest;

import android.content.Context;

import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.rest.interceptor.SingletonAuthInterceptor;
import com.valtatec.android.net.ssl.ContextHolder;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.RegisterUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;

import io.ably.lib.rest.Auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Marked final, so the template wiring done in the constructor cannot be changed by subclassing.
 */
public final class CoreRestClient implements CoreRestApi {

    /**
     * Null until setRestErrorHandler is called; while it is null, every request failure reaches
     * the caller as the original exception.
     */
    private RestErrorHandler errorHandler;

    private String rootUrl = "";
    /**
     * Created once per client and reused by every call; the constructor replaces its default
     * setup.
     */
    private RestTemplate restTemplate = new RestTemplate();

    public CoreRestClient(Context context) {
        // Clearing before adding leaves JSON as the only converter, so every request body and
        // every response type must be one the JSON converter can write or read.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new JsonHttpMessageConverter());
        // A fresh list is installed before the add, so the auth interceptor ends up as the only
        // interceptor on this template.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(SingletonAuthInterceptor.getInstance(context));
        // Connections are opened by the request factory that ContextHolder builds from the same
        // context.
        restTemplate.setRequestFactory(ContextHolder.create(context));
    }

    @Override
    public void setRootUrl(String rootUrl) {
        // Stored as given and read at the start of each later request; a call already in progress
        // keeps the URL it built.
        this.rootUrl = rootUrl;
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler errorHandler) {
        // Passing null brings back the rethrow behaviour in every endpoint method.
        this.errorHandler = errorHandler;
    }

    @Override
    public Map<String, String> ping() {
        Map<String, String> body = null;
        try {
            // StringMapTypeReference carries Map<String, String> into exchange, because a plain
            // Map.class token could not say that keys and values are strings. There is no request
            // entity and no URL variable, so the GET goes to rootUrl + "/ping" as is.
            final ResponseEntity<Map<String, String>> responseEntity = restTemplate.exchange(rootUrl.concat("/ping"), HttpMethod.GET, null, new StringMapTypeReference(this));
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                // With a handler present the exception is consumed and the caller gets null, so
                // the return value alone cannot tell a failure apart from an empty response.
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        // Also null when the server answers with no body.
        return body;
    }

    @Override
    public Boolean userExists(String username) {
        Boolean body = null;
        try {
            // The key must match the {username} placeholder; the template expands it, so "alice"
            // requests rootUrl + "/user/exist/alice".
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("username", username);
            // A null entity sends the GET with no body and no headers beyond any that the
            // interceptor adds.
            final HttpEntity<?> requestEntity = null;
            // Boolean.class makes the JSON converter read the body as a boxed Boolean, which is
            // null rather than false when the response body is empty.
            final ResponseEntity<Boolean> responseEntity = restTemplate.exchange(rootUrl.concat("/user/exist/{username}"), HttpMethod.GET, requestEntity, Boolean.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public List<String> searchKeywords(Boolean and, String search) {
        List<String> body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            // Placeholders are matched by name, so the order of the puts does not matter;
            // and=false with search "red" fills /keywords/false/red.
            urlVariables.put("search", search);
            urlVariables.put("and", and);
            final HttpEntity<?> requestEntity = null;
            // KeywordListTypeReference keeps the List<String> element type that a raw List.class
            // would lose.
            final ResponseEntity<List<String>> responseEntity = restTemplate.exchange(rootUrl.concat("/keywords/{and}/{search}"), HttpMethod.GET, requestEntity, new KeywordListTypeReference(this), urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public String getTrackee(String id) {
        String body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            // The response body comes back as a raw String, with no further parsing.
            final ResponseEntity<String> responseEntity = restTemplate.exchange(rootUrl.concat("/trackee/{id}"), HttpMethod.GET, requestEntity, String.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public String[] getLastSeen(String tagIds, String userIds) {
        String[] body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("tagIds", tagIds);
            urlVariables.put("userIds", userIds);
            final HttpEntity<?> requestEntity = null;
            // String[].class needs no type reference, because array types keep their element type
            // at runtime.
            final ResponseEntity<String[]> responseEntity = restTemplate.exchange(rootUrl.concat("/lastseen?tagIds={tagIds}&userIds={userIds}"), HttpMethod.GET, requestEntity, String[].class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public String getTrackeeByType(String id, Integer type) {
        String body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            // The Integer is turned into text when the template expands {type} in the query
            // string, so type 2 gives /trackee/{id}?type=2 with the id filled in.
            urlVariables.put("type", type);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<String> responseEntity = restTemplate.exchange(rootUrl.concat("/trackee/{id}?type={type}"), HttpMethod.GET, requestEntity, String.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public TagUi getTagByTrackee(String id) {
        TagUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            // Looks the tag up by a string trackee id, whereas getTag takes a numeric tag id.
            final ResponseEntity<TagUi> responseEntity = restTemplate.exchange(rootUrl.concat("/tag/trackee/{id}"), HttpMethod.GET, requestEntity, TagUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public PoiUi getPoi(Long id) {
        PoiUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            // A Long id is turned into text during expansion, so id 42 requests rootUrl +
            // "/poi/42".
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<PoiUi> responseEntity = restTemplate.exchange(rootUrl.concat("/poi/{id}"), HttpMethod.GET, requestEntity, PoiUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public TagUi getTag(Long id) {
        TagUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<TagUi> responseEntity = restTemplate.exchange(rootUrl.concat("/tag/{id}"), HttpMethod.GET, requestEntity, TagUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public TagUi getPrimaryTag(Long id) {
        TagUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            // The id here is a user id, placed before the fixed "/tag/primary" suffix.
            final ResponseEntity<TagUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/{id}/tag/primary"), HttpMethod.GET, requestEntity, TagUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public UserUi getUser(Long id) {
        UserUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<UserUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/{id}"), HttpMethod.GET, requestEntity, UserUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public UserUi getUserByName(String username) {
        UserUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("username", username);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<UserUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/name/{username}"), HttpMethod.GET, requestEntity, UserUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public UserUi getUserByMobile(String mobile) {
        UserUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("mobile", mobile);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<UserUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/mobile/{mobile}"), HttpMethod.GET, requestEntity, UserUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Long countHashtagUsers(String hashtag) {
        Long body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hashtag", hashtag);
            final HttpEntity<?> requestEntity = null;
            // The count arrives as a JSON number decoded to Long; null means either an empty body
            // or a handled failure.
            final ResponseEntity<Long> responseEntity = restTemplate.exchange(rootUrl.concat("/user/hashtag/{hashtag}/count"), HttpMethod.GET, requestEntity, Long.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Auth.TokenRequest getMessageTokenRequest() {
        Auth.TokenRequest body = null;
        try {
            final HttpEntity<?> requestEntity = null;
            // This exchange overload takes no URL variables, because the path has no placeholders.
            final ResponseEntity<Auth.TokenRequest> responseEntity = restTemplate.exchange(rootUrl.concat("/user/message/token/request"), HttpMethod.GET, requestEntity, Auth.TokenRequest.class);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Page getTagRoutes(Long tagId) {
        Page body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("tagId", tagId);
            final HttpEntity<?> requestEntity = null;
            // Page.class is a raw type, so the items inside the page are decoded however the Page
            // class and the JSON converter define them.
            final ResponseEntity<Page> responseEntity = restTemplate.exchange(rootUrl.concat("/tag/{tagId}/routes"), HttpMethod.GET, requestEntity, Page.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public VehicleUi getVehicle(Long vehicleId) {
        VehicleUi body = null;
        try {
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            // If this key did not match {vehicleId}, expansion would throw
            // IllegalArgumentException, which is not a NestedRuntimeException and so would bypass
            // the error handler.
            urlVariables.put("vehicleId", vehicleId);
            final HttpEntity<?> requestEntity = null;
            final ResponseEntity<VehicleUi> responseEntity = restTemplate.exchange(rootUrl.concat("/vehicle/{vehicleId}"), HttpMethod.GET, requestEntity, VehicleUi.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Page searchTagPois(Long tagId, SearchUi search) {
        Page body = null;
        try {
            // The SearchUi becomes the JSON body of the POST; the entity carries no headers of its
            // own.
            final HttpEntity<SearchUi> requestEntity = new HttpEntity<SearchUi>(search);
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("tagId", tagId);
            // The tagId fills the path while the search criteria stay in the body, so tagId 5
            // posts to rootUrl + "/tag/id/5/pois/ordered".
            final ResponseEntity<Page> responseEntity = restTemplate.exchange(rootUrl.concat("/tag/id/{tagId}/pois/ordered"), HttpMethod.POST, requestEntity, Page.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Page searchUserPois(String username, SearchUi search) {
        Page body = null;
        try {
            final HttpEntity<SearchUi> requestEntity = new HttpEntity<SearchUi>(search);
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("username", username);
            // Shares the /user/name/{username} prefix with getUserByName, but adds "/pois" and is
            // sent as a POST with a body.
            final ResponseEntity<Page> responseEntity = restTemplate.exchange(rootUrl.concat("/user/name/{username}/pois"), HttpMethod.POST, requestEntity, Page.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public UserUi register(RegisterUi registerUi) {
        UserUi body = null;
        try {
            final HttpEntity<RegisterUi> requestEntity = new HttpEntity<RegisterUi>(registerUi);
            // There are no path variables, so the overload without a map is used; the RegisterUi
            // is written as JSON and the response is read back as a UserUi.
            final ResponseEntity<UserUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/register"), HttpMethod.POST, requestEntity, UserUi.class);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public PwdRecoveryUi recoverPassword(PwdRecoveryUi pwdRecoveryUi) {
        PwdRecoveryUi body = null;
        try {
            final HttpEntity<PwdRecoveryUi> requestEntity = new HttpEntity<PwdRecoveryUi>(pwdRecoveryUi);
            // Request and response share the PwdRecoveryUi type: the filled-in object is posted
            // and the server's version of it comes back.
            final ResponseEntity<PwdRecoveryUi> responseEntity = restTemplate.exchange(rootUrl.concat("/user/pwd/recovery/question"), HttpMethod.POST, requestEntity, PwdRecoveryUi.class);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public List<String> sendPasswordRecovery(PwdRecoveryUi pwdRecoveryUi) {
        List<String> body = null;
        try {
            final HttpEntity<PwdRecoveryUi> requestEntity = new HttpEntity<PwdRecoveryUi>(pwdRecoveryUi);
            // RecoveryListTypeReference supplies the List<String> response type, as the keyword
            // search does.
            final ResponseEntity<List<String>> responseEntity = restTemplate.exchange(rootUrl.concat("/user/pwd/recovery/send"), HttpMethod.POST, requestEntity, new RecoveryListTypeReference(this));
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    @Override
    public Page searchHashtagPois(String hashtag, SearchUi search) {
        Page body = null;
        try {
            final HttpEntity<SearchUi> requestEntity = new HttpEntity<SearchUi>(search);
            final Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hashtag", hashtag);
            // The hashtag fills the path under /user/hash/, which is a different path from the
            // /user/hashtag/ one used by countHashtagUsers.
            final ResponseEntity<Page> responseEntity = restTemplate.exchange(rootUrl.concat("/user/hash/{hashtag}"), HttpMethod.POST, requestEntity, Page.class, urlVariables);
            body = responseEntity.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }


}
