/*
 * Carries a status text, an icon-marker name, an ids string and a numeric status type as a
 * Jackson-mapped, Java-serializable bean. Three fields use getters and setters. The three-argument
 * constructor sets icon marker, status and type, and leaves ids null.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.io.Serializable;

/**
 * Unknown JSON properties are ignored on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(Include.NON_NULL)
public class StatusUi implements Serializable {

    private static final long serialVersionUID = -6664530795829485439L;

    private String            ids              = null;
    private String            status           = null;
    private String            iconMarker       = null;

    /**
     * This field is public and has no accessors, so Jackson maps it as a field while the other
     * three go through getters and setters.
     */
    public Integer            statusType       = null;

    public StatusUi() {
    }

    /**
     * Arguments come in the order icon marker, status, type, which is not the field order.
     * Swapping the first two strings still compiles but stores each value in the other field.
     */
    public StatusUi(final String iconMarker, final String status, final Integer statusType) {
        this.status = status;
        this.statusType = statusType;
        this.iconMarker = iconMarker;
    }

    public String getIds() {
        return this.ids;
    }

    public void setIds(final String ids) {
        this.ids = ids;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getIconMarker() {
        return this.iconMarker;
    }

    public void setIconMarker(final String iconMarker) {
        this.iconMarker = iconMarker;
    }
}
