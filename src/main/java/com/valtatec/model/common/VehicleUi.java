/*
 * Carries one vehicle's details in the shape exchanged as JSON through Jackson and feeds them to
 * list screens through the ListAdapterBean methods, which map registration, display name, driver
 * names and model onto heading, detail, footer and string slots. Amenity flags are kept as
 * nullable Short values, and getFeatures turns the ones set to 0 or 1 into localized VFeature
 * entries using Android string and drawable resources. Apart from getMaxSpaces and getFeatures,
 * the accessors pass field values through unchanged, so callers must handle nulls themselves.
 */
package com.valtatec.model.common;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.valtatec.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are dropped rather than failing the read, and null-valued properties are left
 * out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class VehicleUi implements ListAdapterBean, Serializable {
	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * earlier serialized forms unreadable.
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * Stays null until set from JSON or setId, and getId hands it to the list adapter as is.
	 */
	public Long id = null;
	public Long user_id;
	public String user;
	public String firstName;
	public String lastName;
	public String name;
	public Long driver_id;
	public String registration;
	public Integer type;
	public String displayName;
	public String description;
	public String iconMain;
	public Boolean enable;
	public Short maxSpaces;
	/**
	 * This flag and the amenity flags after it, down to ladiesSeat, are read by getFeatures only
	 * when they hold 0 or 1, while null means the amenity is not reported.
	 */
	public Short wifi;
	public Short wc;
	public Short socket;
	public Short seatBelt;
	public Short ac;
	public Short heater;
	public Short conductor;
	public Short firstAid;
	public Short disabledfriendly;
	public Short luggage;
	public Short storage;
	public Short extraLegRoom;
	public Short eco;
	public Short multiLingualCommentry;
	public Short standing;
	public Short ticketing;
	public Short tv;
	public Short refreshment;
	public Short elderSeat;
	public Short ladiesSeat;
	public String color;
	public String make;
	public String model;

	public String getRegistration() {
		return registration;
	}

	public void setRegistration(String registration) {
		this.registration = registration;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * A null capacity comes back as 0, so callers can unbox without a check. Because Jackson
	 * writes through this getter, an unset maxSpaces is written as 0 instead of being omitted.
	 */
	public Short getMaxSpaces() {
		return maxSpaces == null ? 0 : maxSpaces;
	}

	public void setMaxSpaces(Short maxSpaces) {
		this.maxSpaces = maxSpaces;
	}

	public Short getWifi() {
		return wifi;
	}

	public void setWifi(Short wifi) {
		this.wifi = wifi;
	}

	public Short getWc() {
		return wc;
	}

	public void setWc(Short wc) {
		this.wc = wc;
	}

	public Short getSocket() {
		return socket;
	}

	public void setSocket(Short socket) {
		this.socket = socket;
	}

	public Short getSeatBelt() {
		return seatBelt;
	}

	public void setSeatBelt(Short seatBelt) {
		this.seatBelt = seatBelt;
	}

	public Short getAc() {
		return ac;
	}

	public void setAc(Short ac) {
		this.ac = ac;
	}

	public Short getHeater() {
		return heater;
	}

	public void setHeater(Short heater) {
		this.heater = heater;
	}

	public Short getConductor() {
		return conductor;
	}

	public void setConductor(Short conductor) {
		this.conductor = conductor;
	}

	public Short getFirstAid() {
		return firstAid;
	}

	public void setFirstAid(Short firstAid) {
		this.firstAid = firstAid;
	}

	public Short getDisabledFriendly() {
		return disabledfriendly;
	}

	public void setDisabledFriendly(Short disabledfriendly) {
		this.disabledfriendly = disabledfriendly;
	}

	public Short getLuggage() {
		return luggage;
	}

	public void setLuggage(Short luggage) {
		this.luggage = luggage;
	}

	public Short getStorage() {
		return storage;
	}

	public void setStorage(Short storage) {
		this.storage = storage;
	}

	public Short getExtraLegRoom() {
		return extraLegRoom;
	}

	public void setExtraLegRoom(Short extraLegRoom) {
		this.extraLegRoom = extraLegRoom;
	}

	public Short getEco() {
		return eco;
	}

	public void setEco(Short eco) {
		this.eco = eco;
	}

	public Short getMultiLingualCommentry() {
		return multiLingualCommentry;
	}

	public void setMultiLingualCommentry(Short multiLingualCommentry) {
		this.multiLingualCommentry = multiLingualCommentry;
	}

	public Short getStanding() {
		return standing;
	}

	public void setStanding(Short standing) {
		this.standing = standing;
	}

	public Short getTicketing() {
		return ticketing;
	}

	public void setTicketing(Short ticketing) {
		this.ticketing = ticketing;
	}

	public Short getTv() {
		return tv;
	}

	public void setTv(Short tv) {
		this.tv = tv;
	}

	public Short getRefreshment() {
		return refreshment;
	}

	public void setRefreshment(Short refreshment) {
		this.refreshment = refreshment;
	}

	public Short getElderSeat() {
		return elderSeat;
	}

	public void setElderSeat(Short elderSeat) {
		this.elderSeat = elderSeat;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	@Override
	public Long getId() {
		return id;
	}

	/**
	 * The registration string is used as the list row's heading.
	 */
	@Override
	public String getHeading() {
		return registration;
	}

	@Override
	public String getDetail() {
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

	/**
	 * Joined with one space, so firstName "A" and lastName "B" give "A B", and a null part is
	 * written out as the text "null".
	 */
	@Override
	public String getFooter() {
		return firstName + " " + lastName;
	}

	@Override
	public String getStatus() {
		return null;
	}

	@Override
	public String getUniqueName() {
		return displayName;
	}

	/**
	 * The model string is the value returned for this slot.
	 */
	@Override
	public String getString() {
		return model;
	}

	/**
	 * Returns false whatever happens, since setPrivateBean below has an empty body and changes no
	 * state.
	 */
	@Override
	public boolean isPrivateBean() {
		return false;
	}

	@Override
	public void setPrivateBean() {
	}

	/**
	 * Like the image URLs and status above, no tracking id is supplied for a vehicle.
	 */
	@Override
	public String getTrackeeId() {
		return null;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public Short getLadiesSeat() {
		return ladiesSeat;
	}

	public void setLadiesSeat(Short ladiesSeat) {
		this.ladiesSeat = ladiesSeat;
	}

	public String getIconMain() {
		return iconMain;
	}

	public void setIconMain(String iconMain) {
		this.iconMain = iconMain;
	}

	// Only amenities whose flag is 0 or 1 are listed; other values are skipped.
	public List<VFeature> getFeatures(Context context) {
		// Entries follow the order of the checks below, from AC first to multilingual last. For
		// example, ac = 1, tv = 2 and wifi = null produce a one-entry list holding only AC with
		// status 1.
		List<VFeature> features = new ArrayList<>();
		// The null test must come first: comparing a null Short with 0 unboxes it and throws
		// NullPointerException, and && skips the comparison when the value is null.
		if (getAc() != null && (getAc() == 0 || getAc() == 1)) {
			// The label is resolved through the given context's resources, so context must be
			// non-null. The Short flag is unboxed into VFeature's short status.
			features.add(new VFeature(context.getResources().getString(R.string.ac), R.drawable.ac, getAc()));
		}
		if (getConductor() != null && (getConductor() == 0 || getConductor() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.conductor), R.drawable.conductor, getConductor()));
		}
		// Reads the flag through the DisabledFriendly getter, which is backed by the lowercase
		// field disabledfriendly.
		if (getDisabledFriendly() != null && (getDisabledFriendly() == 0 || getDisabledFriendly() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.disabledfriendly), R.drawable.wheelchair, getDisabledFriendly()));
		}
		if (getEco() != null && (getEco() == 0 || getEco() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.eco), R.drawable.eco, getEco()));
		}
		if (getElderSeat() != null && (getElderSeat() == 0 || getElderSeat() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.elderseat), R.drawable.elder, getElderSeat()));
		}
		if (getExtraLegRoom() != null && (getExtraLegRoom() == 0 || getExtraLegRoom() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.legroom), R.drawable.legroom, getExtraLegRoom()));
		}
		if (getFirstAid() != null && (getFirstAid() == 0 || getFirstAid() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.firstaid), R.drawable.medical, getFirstAid()));
		}
		if (getHeater() != null && (getHeater() == 0 || getHeater() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.heater), R.drawable.heater, getHeater()));
		}
		if (getLadiesSeat() != null && (getLadiesSeat() == 0 || getLadiesSeat() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.ladiesseat), R.drawable.ladiesseat, getLadiesSeat()));
		}
		if (getLuggage() != null && (getLuggage() == 0 || getLuggage() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.luggage), R.drawable.luggage, getLuggage()));
		}
		if (getRefreshment() != null && (getRefreshment() == 0 || getRefreshment() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.refreshment), R.drawable.refreshment, getRefreshment()));
		}
		if (getSeatBelt() != null && (getSeatBelt() == 0 || getSeatBelt() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.seatbelt), R.drawable.seatbelt, getSeatBelt()));
		}
		if (getSocket() != null && (getSocket() == 0 || getSocket() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.socket), R.drawable.socket, getSocket()));
		}
		if (getStanding() != null && (getStanding() == 0 || getStanding() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.standing), R.drawable.standing, getStanding()));
		}
		if (getStorage() != null && (getStorage() == 0 || getStorage() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.storage), R.drawable.storage, getStorage()));
		}
		if (getTicketing() != null && (getTicketing() == 0 || getTicketing() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.ticketing), R.drawable.ticket, getTicketing()));
		}
		if (getTv() != null && (getTv() == 0 || getTv() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.tv), R.drawable.tv, getTv()));
		}
		if (getWc() != null && (getWc() == 0 || getWc() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.wc), R.drawable.wc, getWc()));
		}
		if (getWifi() != null && (getWifi() == 0 || getWifi() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.wifi), R.drawable.wifi, getWifi()));
		}
		// The multilingual commentary flag is checked last, so its entry always ends the list when
		// present.
		if (getMultiLingualCommentry() != null && (getMultiLingualCommentry() == 0 || getMultiLingualCommentry() == 1)) {
			features.add(new VFeature(context.getResources().getString(R.string.multilingual), R.drawable.multilanguage, getMultiLingualCommentry()));
		}
		// A fresh list is built on each call and is empty when no flag holds 0 or 1.
		return features;
	}

	/**
	 * A non-static inner class, so each instance can only be created from a VehicleUi and keeps
	 * that vehicle reachable for as long as the feature lives.
	 */
	public class VFeature {
		/**
		 * Assigned from the enclosing instance in the constructor, so it points at the vehicle
		 * whose getFeatures made the entry.
		 */
		final VehicleUi vehicle;
		public String featureName;
		/**
		 * Holds a drawable resource id, not an image URL.
		 */
		public int featureImg;
		/**
		 * When built by getFeatures this is always 0 or 1, copied from the matching amenity flag.
		 */
		public short status;
		public VFeature(String featureName, int featureImg, short status) {
			vehicle = VehicleUi.this;
			this.featureName = featureName;
			this.featureImg = featureImg;
			this.status = status;
		}
	}
}
