/*
 * Captures List<String> as a generic type token for the keyword search response, holding the
 * calling client.
 */
package com.valtatec.android.rest;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;

final class KeywordListTypeReference extends ParameterizedTypeReference<List<String>> {

    final CoreRestClient client;

    KeywordListTypeReference(CoreRestClient client) {
        this.client = client;
    }

}
