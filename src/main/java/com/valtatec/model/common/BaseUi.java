package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Fields shared by users, POIs, tags and routes: id, names, status, icons and place. It also
 * serves as a plain list row that shows displayName. Null fields are left out of JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseUi implements ListAdapterBean, Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;
    public String displayName;
    public String description;
    public String status;
    public Integer statusType;
    public String extra;
    public String webSite;
    public String iconMain;
    public String iconMarker;

    public String village;
    public String town;
    public String zipCode;
    public String city;
    public String county;
    public String state;
    public String province;
    public String country;

    /**
     * Set on this device only, when the item is kept as a private one.
     */
    public boolean isPrivateBean = false;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getIconMain() {
        return iconMain;
    }

    public String getIconMarker() {
        return iconMarker;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * -1 for items that are not tags.
     */
    public int getTagType() {
        return -1;
    }

    @Override
    public String getHeading() {
        return displayName;
    }

    @Override
    public String getDetail() {
        return description;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getString() {
        return displayName;
    }

    @Override
    public String getUniqueName() {
        return displayName;
    }

    @Override
    public String getImageMarkerUrl() {
        return null;
    }

    @Override
    public String getImageProfileUrl() {
        return null;
    }

    @Override
    public boolean isPrivateBean() {
        return isPrivateBean;
    }

    @Override
    public void setPrivateBean() {
        this.isPrivateBean = true;
    }

    @Override
    public String getTrackeeId() {
        return null;
    }
}
