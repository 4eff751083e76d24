/*
 * Adapts a PoiUi to the ListAdapterBean list-row contract. Heading, detail, icon URLs, unique name
 * and id are all read from the wrapped POI, while trackee id, status and footer are null. The item
 * is never private: setPrivateBean does nothing and isPrivateBean returns false.
 */
package com.valtatec.android.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;

import java.io.Serializable;

public final class PoiListItem implements ListAdapterBean, Serializable {

    private static final long serialVersionUID = 1143686731673381036L;
    protected PoiUi poi;
    protected String name;
    protected String label;
    boolean isPrivate = false;

    /**
     * Starts with an empty PoiUi so the getters have an object to read.
     */
    public PoiListItem() {
        poi = new PoiUi();
        name = null;
        label = null;
    }

    /**
     * Stores poi2 as given. Every POI-backed getter dereferences it.
     */
    public PoiListItem(PoiUi poi2, String name) {
        poi = poi2;
        this.name = name;
        label = null;

    }

    @Override
    public String getTrackeeId() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public boolean isPrivateBean() {
        return false;
    }

    @Override
    public void setPrivateBean() {
    }

    public PoiUi getPoi() {
        return poi;
    }

    /**
     * The derived getters are excluded from Jackson serialization.
     */
    @JsonIgnore
    @Override
    public String getHeading() {
        return poi.getDisplayName();
    }

    @JsonIgnore
    @Override
    public String getDetail() {
        return poi.status;
    }

    @JsonIgnore
    @Override
    public String getImageMarkerUrl() {
        // The marker icon depends on both the POI's marker and its status.
        return MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status);
    }

    @JsonIgnore
    @Override
    public String getImageProfileUrl() {
        return MarkerIconUrls.getUserProfileUrl(poi.iconMain);
    }

    @JsonIgnore
    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getUniqueName() {
        return poi.getPoiName();
    }

    @Override
    public String getString() {
        return poi.getString();
    }

    @Override
    public Long getId() {
        return poi.id;
    }

}
