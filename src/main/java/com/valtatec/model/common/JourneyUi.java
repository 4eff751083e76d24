/*
 * Holds one journey record for JSON mapping and Java serialization. Every field is public and also
 * has a plain getter and setter, so both forms read and write the same value. Unknown JSON
 * properties are skipped when reading, and null fields are left out when writing. Identity rests
 * on id alone, which equals and hashCode share.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;
import java.util.Objects;

/**
 * ignoreUnknown lets payloads with extra properties still parse; NON_NULL drops null fields when
 * this bean is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JourneyUi implements Serializable {

    /**
     * Changing this value makes earlier Java-serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Date fields use Jackson's default date handling, a numeric timestamp unless the mapper is
     * configured otherwise.
     */
    public Date startDateTime;
    public Date scheduleDateTime;
    /**
     * Boxed types such as this Short let an absent value stay null and be omitted from output,
     * instead of being written as 0.
     */
    public Short direction;
    public Long tagId;
    public Long userId;
    public Long ownerId;
    public Long vehicleId;
    public Long deviceId;
    public Long poiId;
    public Integer peopleTravelled;
    /**
     * A missing distance stays null rather than 0.0, so it is not written at all.
     */
    public Double totalDistance;
    public String status;
    public String tagDisplayName;
    public String vehicleDisplayName;
    public String poiDisplayName;
    public String userDisplayName;
    public String userRealName;
    public Long id;
    public Date readyDateTime;
    public Date endDateTime;
    public Double actualDistance;
    /**
     * The JSON property name comes from this spelling through the field and its accessors, so
     * renaming it changes the wire format.
     */
    public Time timeTekenExpected;
    public Time timeTaken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Short getDirection() {
        return direction;
    }

    public void setDirection(Short direction) {
        this.direction = direction;
    }

    public Time getTimeTekenExpected() {
        return timeTekenExpected;
    }

    public void setTimeTekenExpected(Time timeTekenExpected) {
        this.timeTekenExpected = timeTekenExpected;
    }

    public Time getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(Time timeTaken) {
        this.timeTaken = timeTaken;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagDisplayName() {
        return tagDisplayName;
    }

    public void setTagDisplayName(String tagDisplayName) {
        this.tagDisplayName = tagDisplayName;
    }

    public Date getScheduleDateTime() {
        return scheduleDateTime;
    }

    public void setScheduleDateTime(Date scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public Long getPoiId() {
        return poiId;
    }

    public void setPoiId(Long poiId) {
        this.poiId = poiId;
    }

    public String getPoiDisplayName() {
        return poiDisplayName;
    }

    public void setPoiDisplayName(String poiDisplayName) {
        this.poiDisplayName = poiDisplayName;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleDisplayName() {
        return vehicleDisplayName;
    }

    public void setVehicleDisplayName(String vehicleDisplayName) {
        this.vehicleDisplayName = vehicleDisplayName;
    }

    public Integer getPeopleTravelled() {
        return peopleTravelled;
    }

    public void setPeopleTravelled(Integer peopleTravelled) {
        this.peopleTravelled = peopleTravelled;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public Date getReadyDateTime() {
        return readyDateTime;
    }

    public void setReadyDateTime(Date readyDateTime) {
        this.readyDateTime = readyDateTime;
    }

    public Double getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(Double actualDistance) {
        this.actualDistance = actualDistance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals a JourneyUi, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JourneyUi journeyUi = (JourneyUi) o;
        // Only id is compared: two journeys with different data but id 7 are equal, and so are two
        // journeys with null ids.
        return Objects.equals(id, journeyUi.id);
    }

    @Override
    public int hashCode() {
        // Matches equals. If id changes while the object is in a HashSet or is a HashMap key,
        // lookups will no longer find it.
        return Objects.hash(id);
    }
}
