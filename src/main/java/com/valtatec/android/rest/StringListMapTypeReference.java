/*
 * Captures Map<String, List<String>> as a runtime type so RestTemplate can decode the lists
 * response for TrackeeRestClient2.
 */
package com.valtatec.android.rest;

import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;

final class StringListMapTypeReference extends ParameterizedTypeReference<Map<String, List<String>>> {
    final TrackeeRestClient2 client;

    StringListMapTypeReference(TrackeeRestClient2 client) {
        this.client = client;
    }
}
