/*
 * Carries the full generic type List<ContactUi> at runtime, so RestTemplate can decode a JSON
 * array into typed contacts for TrackeeRestClient2.
 */
package com.valtatec.android.rest;

import com.valtatec.model.common.ContactUi;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;

final class ContactListTypeReference extends ParameterizedTypeReference<List<ContactUi>> {
    final TrackeeRestClient2 client;

    ContactListTypeReference(TrackeeRestClient2 client) {
        this.client = client;
    }
}
