/*
 * Extends BaseUi with coordinates, type, name, index and tag-map fields, and implements
 * GeoFenceTarget by deriving the fence id and radius from its own fields. Its image URLs come from
 * MarkerIconUrls, using the inherited icon and status fields.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.geo.GeoFenceTarget;

import java.io.Serializable;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PoiUi extends BaseUi implements GeoFenceTarget, Serializable {

    public static final long serialVersionUID = 1143686731673381036L;

    public Double latitude;
    public Double longitude;
    public Integer type;
    public String poiName;
    public String time;
    public Integer geoFence;
    public Integer index;
    public Integer statusType;

    public boolean routeFlag = false;

    public boolean isRouteFlag() {
        return routeFlag;
    }

    public void setRouteFlag(boolean routeFlag) {
        this.routeFlag = routeFlag;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Map<Long, String> getTagMap() {
        return tagMap;
    }

    public void setTagMap(Map<Long, String> tagMap) {
        this.tagMap = tagMap;
    }

    /**
     * Defaults to -1 rather than null, so NON_NULL never drops it from output.
     */
    public Long userId = -1l;
    public boolean enable;
    /**
     * Private, so JSON reaches it only through getTagMap and setTagMap.
     */
    private Map<Long, String> tagMap = null;


    public int flag = 0;

    public String etaData;

    @Override
    public String getImageMarkerUrl() {
        return MarkerIconUrls.getPoiIconUrl(this.iconMarker, this.status);
    }

    @Override
    public String getImageProfileUrl() {
        return MarkerIconUrls.getUserProfileUrl(this.iconMain);
    }

    /**
     * False for a null, zero or negative index; for example, index 2 gives true.
     */
    public boolean isIndexed() {
        return index != null && index.intValue() > 0;
    }


    //GeoFence Overrides

    @Override
    public String getGeoFenceId() {
        // Joins the inherited id and display name with a space: id 12 and name "Depot" give "12
        // Depot", and a null part appears as "null".
        return this.id + " " + this.displayName;
    }

    @Override
    public int geoFenceRadius() {
        // A null or zero geoFence falls back to 300; any other value is returned unchanged, so 150
        // gives 150.
        return this.geoFence != null && this.geoFence != 0 ? this.geoFence.intValue() : 300;
    }

    @Override
    public Long getGeoFenceExpiry() {
        // No expiry is ever given from here.
        return null;
    }
}
