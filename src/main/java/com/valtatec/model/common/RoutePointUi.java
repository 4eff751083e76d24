/*
 * Plain JSON bean for a point with coordinates, altitude, place id, original index and route id.
 * enable starts true, and null fields are omitted when written.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RoutePointUi implements Serializable {

    public static final long serialVersionUID = 1L;

    public Long id = null;
    public Double latitude;
    public Double longitude;
    public Double altitude;
    public String placeId;
    public Short originalIndex;
    public Boolean enable = true;
    public Long routeId = null;
}
