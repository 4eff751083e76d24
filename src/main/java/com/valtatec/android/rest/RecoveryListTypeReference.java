/*
 * Captures List<String> as a generic type token for the password recovery response, holding the
 * client.
 */
package com.valtatec.android.rest;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;

final class RecoveryListTypeReference extends ParameterizedTypeReference<List<String>> {

    final CoreRestClient client;

    RecoveryListTypeReference(CoreRestClient client) {
        this.client = client;
    }
}
