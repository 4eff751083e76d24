/*
 * Settings bean whose defaults hold until JSON overwrites them: messaging, trackMe and showMe
 * start true, appMode starts at -1 and speedUnit at 0. The private ids and tagRelation fields are
 * reached only through their accessors.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * NON_NULL leaves out null boxed fields, but the primitive int fields are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SettingUi implements Serializable {
    private static final long serialVersionUID = -2364607821921140656L;

    public Boolean messaging = true;
    public Boolean trackMe = true;
    public Boolean showMe = true;
    public Integer mapType;
    public Integer updateInterval;
    public int appMode = -1;//mode
    public int speedUnit = 0;

    private String ids;
    
    /**
     * A null default means an unset tag relation is omitted when written.
     */
    private Integer tagRelation = null;

    public Integer getTagRelation() {
        return tagRelation;
    }

    public void setTagRelation(Integer tagRelation) {
        this.tagRelation = tagRelation;
    }

    public int getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(int speedUnit) {
        this.speedUnit = speedUnit;
    }

    public int getAppMode() {
        return appMode;
    }

    public void setAppMode(int appMode) {
        this.appMode = appMode;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public Boolean getShowMe() {
        return showMe;
    }

    public void setShowMe(Boolean showMe) {
        this.showMe = showMe;
    }

    public Boolean getTrackMe() {
        return trackMe;
    }

    public void setTrackMe(Boolean trackMe) {
        this.trackMe = trackMe;
    }

    public Boolean getMessaging() {
        return messaging;
    }

    public void setMessaging(Boolean messaging) {
        this.messaging = messaging;
    }

    public Integer getMapType() {
        // A null map type reads as 0 through this getter, so callers never get null; the field
        // itself keeps null until it is set.
        return mapType == null ? 0 : mapType.intValue();
    }

    public void setMapType(Integer mapType) {
        this.mapType = mapType;
    }

    public Integer getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(Integer updateInterval) {
        this.updateInterval = updateInterval;
    }
}
