/*
 * Supplies the map's custom info window for a marker by reusing two prebuilt views, a compact
 * last-seen card and a full card. For each marker it first notifies the MarkerTouchListener, then
 * registers the chosen view with the MapWrapperLayout. It fills the card from the user message in
 * messageByMarker or, failing that, from the POI in poiByMarker or routePoiByMarker. Because the
 * same views serve every marker, each optional row is shown or hidden on every call so the
 * previous marker's data does not show through.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.LastSeenHelper;
import com.valtatec.android.util.MapWrapperLayout;
import com.valtatec.android.util.MarkerTouchListener;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private final View infoView;
	private final View lastSeenView;
	private final MapWrapperLayout mapWrapper;
	private final MarkerTouchListener markerHelper;
	AppDao dataStore;
	Context context;

	public MarkerInfoWindowAdapter(com.valtatec.android.dao.AppDao appDao,
			Context applicationContext, MapWrapperLayout mapWrapperLayout,
			MarkerTouchListener markerHelper, View infoView, View lastSeenView) {
		this.infoView = infoView;
		this.lastSeenView = lastSeenView;
		this.mapWrapper = mapWrapperLayout;
		this.markerHelper = markerHelper;
		this.dataStore = appDao;
		this.context = applicationContext;
	}

	@Override
	public final View getInfoContents(Marker marker) {
		// This null is not used, because Google Maps asks for contents only when getInfoWindow
		// returns null, and getInfoWindow returns a prebuilt card.
		return null;
	}

	@Override
	public final View getInfoWindow(Marker marker) {
		return this.buildInfoView(marker);
	}

	private View buildInfoView(Marker marker) {
		// Called before anything that can throw, so the marker selection is recorded even if
		// filling the card fails.
		this.markerHelper.onMarkerSelected(marker);
		try {
			// The wrapper is first pointed at the last-seen card; the full-card path re-registers
			// it with infoView below, and the later call wins.
			this.mapWrapper.setMarkerInfoWindow(marker, this.lastSeenView);

			MtMessage userMessage = this.dataStore.messageByMarker.get(marker);
			// users that are only known by their last sighting get the compact card
			if(userMessage != null && userMessage.lastSeenFlag) {
				LinearLayout topLine = (LinearLayout)this.lastSeenView
						.findViewById(R.id.cardTopLine);
				this.lastSeenView.findViewById(R.id.cardDiagonalRec);
				TextView searchTrackeeExtra = (TextView)this.lastSeenView
						.findViewById(R.id.searchTrackeeExtra);
				TextView nameView = (TextView)this.lastSeenView.findViewById(R.id.tvName);
				this.lastSeenView.findViewById(R.id.lastSeenLayout);
				TextView lastSeenHr = (TextView)this.lastSeenView
						.findViewById(R.id.lastSeenHr);
				topLine.setBackgroundColor(this.context.getResources().getColor(
						R.color.userTitle));
				searchTrackeeExtra.setBackgroundResource(R.drawable.diagonal_cut_rec_skyblue);

				if(ValidationUtil.isNotBlank(userMessage.getExtra())) {
					searchTrackeeExtra.setText(userMessage.getExtra());
				}
				else {
					searchTrackeeExtra.setText(this.context.getResources().getString(R.string.user));
				}

				nameView.setText(userMessage.getName());
				lastSeenHr.setText(LastSeenHelper.formatLastSeen(this.context,
								userMessage.lastSeen.intValue()));
				return this.lastSeenView;
			}

			this.mapWrapper.setMarkerInfoWindow(marker, this.infoView);
			LinearLayout topLine2 = (LinearLayout)this.infoView.findViewById(R.id.cardTopLine);
			this.infoView.findViewById(R.id.cardDiagonalRec);
			TextView searchTrackeeExtra2 = (TextView)this.infoView.findViewById(R.id.searchTrackeeExtra);
			ImageView profileImage = (ImageView)this.infoView.findViewById(R.id.ivProfile);
			TextView nameView2 = (TextView)this.infoView.findViewById(R.id.tvName);
			TextView tvStatus = (TextView)this.infoView.findViewById(R.id.tvStatus);
			LinearLayout seatsLayout = (LinearLayout)this.infoView.findViewById(R.id.layoutSeats);
			LinearLayout speedLayout = (LinearLayout)this.infoView.findViewById(R.id.layoutSpeed);
			LinearLayout timeLayout = (LinearLayout)this.infoView.findViewById(R.id.layoutTime);
			LinearLayout layoutInterval = (LinearLayout)this.infoView.findViewById(R.id.layoutInterval);
			TextView tvTime = (TextView)this.infoView.findViewById(R.id.tvTime);
			TextView tvSpeed = (TextView)this.infoView.findViewById(R.id.tvSpeed);
			TextView tvSeats = (TextView)this.infoView.findViewById(R.id.tvSeats);
			TextView tvUpdateInterval = (TextView)this.infoView.findViewById(R.id.tvInterval);
			TextView upcomingBusHr = (TextView)this.infoView.findViewById(R.id.upcomingBuses);
			this.infoView.findViewById(R.id.infoWindowDetailBtn);
			this.infoView.findViewById(R.id.infoWindowZoomBtn);

			// A user message without the last-seen flag gets the full user card; with no message
			// the marker is looked up as a POI.
			if(userMessage != null) {
				topLine2.setBackgroundColor(this.context.getResources().getColor(
						R.color.userTitle));
				searchTrackeeExtra2.setBackgroundResource(R.drawable.diagonal_cut_rec_skyblue);

				if(ValidationUtil.isNotBlank(userMessage.getExtra())) {
					searchTrackeeExtra2.setText(userMessage.getExtra());
				}
				else {
					searchTrackeeExtra2.setText(this.context.getResources().getString(R.string.user));
				}

				this.dataStore.displayOptions.displayMarkerIcon(profileImage, userMessage.getImageMarkerUrl());
				nameView2.setText(userMessage.getName());
				nameView2.setVisibility(View.VISIBLE);
				if(ValidationUtil.isBlank(userMessage.getStatus())) {
					tvStatus.setVisibility(View.GONE);
				}
				else {
					// statusType 0 sets the available icon and color H, 2 sets not-available and
					// I, and 1 sets busy and J. With null or any other value neither is set, so
					// the text keeps the icon and color the card last had. For example, 2 fails
					// the first test, passes the second and takes the not-available branch.
					if(userMessage.statusType == null || userMessage.statusType.intValue() != 0) {
						if(userMessage.statusType == null || userMessage.statusType.intValue() != 2) {
							if(userMessage.statusType != null && userMessage.statusType.intValue() == 1) {
								tvStatus.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.vector_busy, 0, 0, 0);
								tvStatus.setTextColor(this.context.getResources().getColor(
										R.color.J));
							}
						}
						else {
							tvStatus.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.vector_notavailable, 0, 0, 0);
							tvStatus.setTextColor(this.context.getResources().getColor(R.color.I));
						}
					}
					else {
						tvStatus.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.vector_available, 0, 0, 0);
						tvStatus.setTextColor(this.context.getResources().getColor(R.color.H));
					}

					tvStatus.setText(userMessage.getStatus());
					tvStatus.setVisibility(View.VISIBLE);
				}

				if(ValidationUtil.isBlank(userMessage.speed)) {
					speedLayout.setVisibility(View.GONE);
				}
				else {
					tvSpeed.setText(userMessage.speed);
					speedLayout.setVisibility(View.VISIBLE);
				}
				if(ValidationUtil.isBlank(userMessage.seats)) {
					seatsLayout.setVisibility(View.GONE);
				}
				else {
					// The seats text is the value, two spaces, then the localized label.
					tvSeats.setText(userMessage.seats + "  " +ResourceUtil.getString(this.context,R.string.infoWindow_seats));
					seatsLayout.setVisibility(View.VISIBLE);
				}

				// An interval of -1 hides the row; any other value fills the localized format's
				// integer placeholder. A formatting failure is logged and leaves the row's
				// previous visibility.
				if(userMessage.updateInterval == -1) {
					layoutInterval.setVisibility(View.GONE);
				}
				else {
					try {
						tvUpdateInterval
								.setText(String.format(
										ResourceUtil.getString(this.context,
												R.string.user_update_interval_info),
										Integer.valueOf(userMessage.updateInterval)));
						layoutInterval.setVisibility(View.VISIBLE);
					}
					catch(Exception e) {
						ToastLogUtil.logException("MarkerInfoWindowAdapter", e);
					}
				}

				if(ValidationUtil.isBlank(userMessage.getTimeString())) {
					timeLayout.setVisibility(View.GONE);
				}
				else {
					tvTime.setText(userMessage.getTimeString());
					timeLayout.setVisibility(View.VISIBLE);
				}

				// Any non-null etaData shows the row, even an empty one.
				if(userMessage.etaData != null) {
					upcomingBusHr.setVisibility(View.VISIBLE);
					upcomingBusHr.setText(userMessage.etaData);
				}
				else {
					upcomingBusHr.setVisibility(View.GONE);
				}
			}
			else {
				// POI cards never show the seats, speed, time or interval rows, and they switch
				// the header to the POI color and the green tag.
				seatsLayout.setVisibility(View.GONE);
				speedLayout.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
				layoutInterval.setVisibility(View.GONE);
				PoiUi poi = this.dataStore.poiByMarker.get(marker);
				topLine2.setBackgroundColor(this.context.getResources().getColor(
						R.color.poiTitle));
				searchTrackeeExtra2.setBackgroundResource(R.drawable.diagonal_cut_rec_green);

				// Route POIs are checked only after plain POIs, so a marker in both maps shows the
				// plain POI.
				if(poi == null) {
					poi = this.dataStore.routePoiByMarker.get(marker);
				}

				if(poi != null) {
					this.dataStore.displayOptions.displayMarkerIcon(profileImage,
							poi.getImageMarkerUrl());
					nameView2.setText(poi.getDisplayName());
					nameView2.setVisibility(View.VISIBLE);
					if(ValidationUtil.isNotBlank(poi.getExtra())) {
						searchTrackeeExtra2.setText(poi.getExtra());
					}
					else {
						searchTrackeeExtra2.setText(this.context.getResources().getString(R.string.poi));
					}
					if(ValidationUtil.isBlank(poi.getStatus())) {
						tvStatus.setVisibility(View.GONE);
					}
					else {
						// Same statusType mapping as for users.
						if(poi.statusType == null || poi.statusType.intValue() != 0) {
							if(poi.statusType == null || poi.statusType.intValue() != 2) {
								if(poi.statusType != null && poi.statusType.intValue() == 1) {
									tvStatus.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.vector_busy, 0, 0, 0);
									tvStatus.setTextColor(this.context.getResources().getColor(
											R.color.J));
								}
							}
							else {
								tvStatus.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.vector_notavailable, 0, 0, 0);
								tvStatus.setTextColor(this.context.getResources().getColor(
										R.color.I));
							}
						}
						else {
							tvStatus.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.vector_available, 0, 0, 0);
							tvStatus.setTextColor(this.context.getResources().getColor(R.color.H));
						}

						tvStatus.setText(poi.getStatus());
						tvStatus.setVisibility(View.VISIBLE);
					}

					if(poi.etaData != null) {
						upcomingBusHr.setVisibility(View.VISIBLE);
						upcomingBusHr.setText(poi.etaData);
					}
					else {
						upcomingBusHr.setVisibility(View.GONE);
					}
				} else {
					// With no user or POI for the marker, only the header styling remains. The
					// name and status are hidden; user and POI cards show them again.
					nameView2.setVisibility(View.GONE);
					tvStatus.setVisibility(View.GONE);
				}
			}


		}
		catch(Exception e) {
			// Any exception is logged, and the full card is returned as it stands, possibly only
			// partly filled.
			ToastLogUtil.logException("MarkerInfoWindowAdapter", e);
		}

		// Reached for full cards and after any caught exception; the last-seen path has already
		// returned.
		return this.infoView;
	}
}
