package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A stop of a journey: where and when the vehicle arrived and left, the POI it stopped at, and
 * the people counted there.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StopUi implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;
    public BigDecimal latitude;
    public BigDecimal longitude;
    public BigDecimal altitude;
    public Long poiId;
    public String poiDisplayName;
    public String placeText;
    public Integer peoplePresent;
    public Integer peopleIn;
    public Integer peopleOut;
    private Date arrivalDateTime;
    private Date departureDateTime;

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }
}
