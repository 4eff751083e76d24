/*
 * Posts multipart forms for POI images through the RestTemplate of the injected SimpleRestApi,
 * aimed at the upload root URL. uploadProfilePhoto and uploadMarkerIcon each assemble a file, its
 * name and the POI id, hand the form to postForm, and parse the JSON reply into a PoiUi.
 * AndroidAnnotations injects the collaborators into this singleton bean, and
 * PoiUploadClientFactory sets them by hand instead.
 */
package com.valtatec.android.service;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.rest.SimpleRestApi;
import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.rest.error.ServerErrorHandler;
import com.valtatec.android.rest.interceptor.AuthHeaderInterceptor;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.constants.EP;
import com.valtatec.model.common.util.CommonUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Uploads POI images as multipart forms to the upload endpoint.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PoiUploadClient {

    @RestService
    SimpleRestApi restService;

    @Bean
    ServerErrorHandler errorHandler;

    @Bean
    AuthHeaderInterceptor interceptor;

    @Bean
    AppDao poiDao;

    /**
     * Empty headers are passed, so the template's converters decide the content type. The URL is
     * computed on each call from the upload root plus the endpoint. Failures are rethrown when
     * there is no handler; otherwise they are handled and null is returned.
     */
    public final String postForm(LinkedMultiValueMap<String, Object> form, String endpoint) {
        String body = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            HttpEntity<LinkedMultiValueMap<String, Object>> request = new HttpEntity<>(form, headers);
            ResponseEntity<String> response = restService.getRestTemplate().exchange(CommonUtil.getRootUrl(EP.UPLOAD_EP).concat(endpoint), HttpMethod.POST, request, String.class);
            body = response.getBody();
        } catch (NestedRuntimeException nre) {
            if (errorHandler == null) {
                throw nre;
            } else {
                errorHandler.onRestClientExceptionThrown(nre);
            }
        }
        return body;
    }

    public final PoiUi uploadProfilePhoto(String path, String poiId) {
        PoiUi poiUi = null;
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The name part is taken from the path, so "/sdcard/photo.jpg" gives the name "photo.jpg";
        // the resource is read from disk when the form is written out.
        FileSystemResource res = new FileSystemResource(path);
        form.add("file", res);
        form.add("name", res.getFilename());
        form.add("poiId", poiId);
        String json = postForm(form, "/user/poi/profile");
        // A null reply, from a handled error or an empty body, gives a null PoiUi instead of a
        // parse attempt.
        if (json != null) {
            poiUi = (PoiUi) JsonHttpMessageConverter.fromJson(json, PoiUi.class);
        }
        return poiUi;
    }

    public final PoiUi uploadMarkerIcon(String path, String poiId) {
        PoiUi poiUi = null;
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        FileSystemResource res = new FileSystemResource(path);
        form.add("file", res);
        form.add("name", res.getFilename());
        form.add("poiId", poiId);
        // The same form as the profile photo; only the endpoint differs.
        String json = postForm(form, "/user/poi/marker");
        if (json != null) {
            poiUi = (PoiUi) JsonHttpMessageConverter.fromJson(json, PoiUi.class);
        }
        return poiUi;
    }

}
