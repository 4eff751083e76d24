/*
 * Describes a tag as a list-and-map bean whose name serves as both its unique name and its trackee
 * id. Its marker and profile image URLs are built by MarkerIconUrls from icon names and status
 * held in inherited base fields. getType and isEtaEnabled turn nullable boxed values into usable
 * defaults. The static getHasTag factory builds a placeholder hashtag entry from a name, a
 * localized description and a default icon.
 */
package com.valtatec.model.common;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.valtatec.android.R;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.ResourceUtil;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(Include.NON_NULL)
public class TagUi extends BaseUi implements ListAdapterBean, Serializable {

    private static final long serialVersionUID = 1143686731673381036L;

    public String             tagName;
    public String             keywords;
    public String             userId;
    public String             color;
    public Integer            type;
    public boolean            routeFlag        = false;
    public Date               expirationDate   = null;
    public Date               activationDate   = null;
    public boolean            messaging        = true;
    public int                updateInterval   = 2;
    public Double             distance;
    public Integer            mapType          = null;

    public Long               poiVersion;

    public Integer            eta              = null;

    /**
     * A missing type reads as -1, so getTagType never unboxes null. Callers comparing types must
     * treat -1 as unknown.
     */
    public int getType() {
	return this.type == null ? -1 : this.type;
    }

    @Override
    public int getTagType() {
	return getType();
    }

    public Integer getEta() {
	return this.eta;
    }

    public void setEta(Integer eta) {
	this.eta = eta;
    }

    /**
     * Null, zero and negative values all count as disabled. For example, eta 5 is enabled and eta
     * 0 is not.
     */
    public boolean isEtaEnabled() {
	return this.eta != null && this.eta > 0;
    }

    public boolean isRouteFlag() {
	return this.routeFlag;
    }

    public void setRouteFlag(final boolean routeFlag) {
	this.routeFlag = routeFlag;
    }

    public String getTagName() {
	return this.tagName;
    }

    public void setTagName(final String tagName) {
	this.tagName = tagName;
    }

    public String getKeywords() {
	return this.keywords;
    }

    public void setKeywords(final String keywords) {
	this.keywords = keywords;
    }

    @Override
    public String getUniqueName() {
	return this.tagName;
    }

    @Override
    public String getImageMarkerUrl() {
	return MarkerIconUrls.getUserIconUrlWithStatus(this.iconMarker, this.status);
    }

    @Override
    public String getImageProfileUrl() {
	return MarkerIconUrls.getUserIconUrl(this.iconMain);
    }

    /**
     * Builds a fresh tag whose name and display name are both the given name. The description is
     * read from string resources, so a live Context is required.
     */
    public static TagUi getHasTag(final Context basContext, final String tagName) {
	final TagUi tagUi = new TagUi();

	tagUi.tagName = tagName;
	tagUi.displayName = tagName;
	tagUi.description = ResourceUtil.getString(basContext, R.string.adding_hash_tag_id);

	// Marker and profile icons share the same default file name, so both image URL getters resolve
	// from it.
	tagUi.iconMarker = "__default_hashtag.png";
	tagUi.iconMain = "__default_hashtag.png";

	return tagUi;
    }

    @Override
    public String getTrackeeId() {
	return getUniqueName();
    }

}
