/*
 * Captures Map<String, String> as a generic type token for the ping response, holding the calling
 * client.
 */
package com.valtatec.android.rest;

import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;

final class StringMapTypeReference extends ParameterizedTypeReference<Map<String,String>> {

    final CoreRestClient client;

    StringMapTypeReference(CoreRestClient client) {
        this.client = client;
    }

}
