package com.valtatec.android.marker;

import com.valtatec.android.util.ImageUrlUtil;
import com.valtatec.android.util.ValidationUtil;

public final class MarkerIconUrls {

	/**
	 * Public and non-final, so a write by any caller changes the size seen by every later reader.
	 */
	public static int highZoomSize = 90;

	public static int maxZoomSize = 95;

	public static int lowZoomSize = 50;

	public static int minZoomSize = 50;

	/**
	 * The URL prefixes chain in declaration order, because static fields initialize top to bottom;
	 * moving one above the field it uses would build it from null, giving a string that starts
	 * with "null".
	 */
	private static String baseUrl = "https://s3-eu-west-1.amazonaws.com/";
    /**
     * userUrl is also the fallback folder for any name that matches no special prefix in the
     * builders below.
     */
    private static String userUrl = baseUrl  + "example-user-bucket/";
    private static String commonUrl = userUrl + "common/";

    public static String markerUrl = commonUrl  + "marker/";

	private static String assetsScheme = "assets://";
    private static String androidAssetUrl = "file:///android_asset/";
    
	private static String assetsUrl = assetsScheme;
	private static String assetsMarkerUrl = assetsUrl + "marker/";
	private static String assetsPoiUrl = assetsUrl + "poi/";

	/**
	 * Forty-two bundled POI paths under assetsPoiUrl; the last twenty-one repeat the first
	 * twenty-one with "_l" inserted before ".png".
	 */
	public static final String[] poiIconUrls = {

			assetsPoiUrl + "_bl_c.png",

			assetsPoiUrl + "_bl_f.png",

			assetsPoiUrl + "_bl_s.png",

			assetsPoiUrl + "_gr_c.png",

			assetsPoiUrl + "_gr_f.png",

			assetsPoiUrl + "_gr_s.png",

			assetsPoiUrl + "_or_c.png",

			assetsPoiUrl + "_or_f.png",

			assetsPoiUrl + "_or_s.png",

			assetsPoiUrl + "_pi_c.png",

			assetsPoiUrl + "_pi_f.png",

			assetsPoiUrl + "_pi_s.png",

			assetsPoiUrl + "_pu_c.png",

			assetsPoiUrl + "_pu_f.png",

			assetsPoiUrl + "_pu_s.png",

			assetsPoiUrl + "_re_c.png",

			assetsPoiUrl + "_re_f.png",

			assetsPoiUrl + "_re_s.png",

			assetsPoiUrl + "_ye_c.png",

			assetsPoiUrl + "_ye_f.png",

			assetsPoiUrl + "_ye_s.png",

			assetsPoiUrl + "_bl_c_l.png",

			assetsPoiUrl + "_bl_f_l.png",

			assetsPoiUrl + "_bl_s_l.png",

			assetsPoiUrl + "_gr_c_l.png",

			assetsPoiUrl + "_gr_f_l.png",

			assetsPoiUrl + "_gr_s_l.png",

			assetsPoiUrl + "_or_c_l.png",

			assetsPoiUrl + "_or_f_l.png",

			assetsPoiUrl + "_or_s_l.png",

			assetsPoiUrl + "_pi_c_l.png",

			assetsPoiUrl + "_pi_f_l.png",

			assetsPoiUrl + "_pi_s_l.png",

			assetsPoiUrl + "_pu_c_l.png",

			assetsPoiUrl + "_pu_f_l.png",

			assetsPoiUrl + "_pu_s_l.png",

			assetsPoiUrl + "_re_c_l.png",

			assetsPoiUrl + "_re_f_l.png",

			assetsPoiUrl + "_re_s_l.png",

			assetsPoiUrl + "_ye_c_l.png",

			assetsPoiUrl + "_ye_f_l.png",

			assetsPoiUrl + "_ye_s_l.png"

	};

	/**
	 * Remote marker paths under markerUrl, mostly grouped as "_close" and "_busy" variants of one
	 * icon, with some groups also listing the plain name.
	 */
	public static final String[] markerStatusIconUrls = {

			markerUrl + "_user_r_close.png",

			markerUrl + "_user_r_busy.png",

			markerUrl + "_user_b_close.png",

			markerUrl + "_user_b_busy.png",

			markerUrl + "_female_o_close.png",

			markerUrl + "_female_o_busy.png",

			markerUrl + "_female_b_close.png",

			markerUrl + "_female_b_busy.png",

			markerUrl + "_tram_g_close.png",

			markerUrl + "_tram_g_busy.png",

			markerUrl + "_tram_b_close.png",

			markerUrl + "_tram_b_busy.png",

			markerUrl + "_train_o_close.png",

			markerUrl + "_train_o_busy.png",

			markerUrl + "_train_b_close.png",

			markerUrl + "_train_b_busy.png",

			markerUrl + "_heart_p_close.png",

			markerUrl + "_heart_p_busy.png",

			markerUrl + "_heart_o_close.png",

			markerUrl + "_heart_o_busy.png",

			markerUrl + "_heart_g_close.png",

			markerUrl + "_heart_g_busy.png",

			markerUrl + "_heart_close.png",

			markerUrl + "_heart_busy.png",

			markerUrl + "_double_bus_o_close.png",

			markerUrl + "_double_bus_o_busy.png",

			markerUrl + "_double_bus_b_close.png",

			markerUrl + "_double_bus_b_busy.png",

			markerUrl + "_cycle_y_close.png",

			markerUrl + "_cycle_y_busy.png",

			markerUrl + "_cycle_g_close.png",

			markerUrl + "_cycle_g_busy.png",

			markerUrl + "_car_o_close.png",

			markerUrl + "_car_o_busy.png",

			markerUrl + "_car_g_close.png",

			markerUrl + "_car_g_busy.png",

			markerUrl + "_bus_y_close.png",

			markerUrl + "_bus_y_busy.png",

			markerUrl + "_bus_b_close.png",

			markerUrl + "_bus_b_busy.png",

			markerUrl + "_taxi_p_close.png",

			markerUrl + "_taxi_p_busy.png",

			markerUrl + "_taxi_p.png",

			markerUrl + "_taxi_o_close.png",

			markerUrl + "_taxi_o_busy.png",

			markerUrl + "_taxi_o.png",

			markerUrl + "_taxi_g_close.png",

			markerUrl + "_taxi_g_busy.png",

			markerUrl + "_taxi_g.png",

			markerUrl + "_taxi_b_close.png",

			markerUrl + "_taxi_b_busy.png",

			markerUrl + "_taxi_b.png",

			markerUrl + "_small_boat_o_close.png",

			markerUrl + "_small_boat_o_busy.png",

			markerUrl + "_small_boat_o.png",

			markerUrl + "_small_boat_g_close.png",

			markerUrl + "_small_boat_g_busy.png",

			markerUrl + "_small_boat_g.png",

			markerUrl + "_school_bus_o_close.png",

			markerUrl + "_school_bus_o_busy.png",

			markerUrl + "_school_bus_o.png",

			markerUrl + "_school_bus_g_close.png",

			markerUrl + "_school_bus_g_busy.png",

			markerUrl + "_school_bus_g.png",

			markerUrl + "_plane_o_close.png",

			markerUrl + "_plane_o_busy.png",

			markerUrl + "_plane_o.png",

			markerUrl + "_plane_b_close.png",

			markerUrl + "_plane_b_busy.png",

			markerUrl + "_plane_b.png",

			markerUrl + "_pizza_o_close.png",

			markerUrl + "_pizza_o_busy.png",

			markerUrl + "_pizza_o.png",

			markerUrl + "_pizza_b_close.png",

			markerUrl + "_pizza_b_busy.png",

			markerUrl + "_pizza_b.png",

			markerUrl + "_parcel_o_close.png",

			markerUrl + "_parcel_o_busy.png",

			markerUrl + "_parcel_b_close.png",

			markerUrl + "_parcel_b_busy.png",

			markerUrl + "_horse_g_close.png",

			markerUrl + "_horse_g_busy.png",

			markerUrl + "_horse_b_close.png",

			markerUrl + "_horse_b_busy.png",

			markerUrl + "_camel_o_close.png",

			markerUrl + "_camel_o_busy.png",

			markerUrl + "_camel_g_close.png",

			markerUrl + "_camel_g_busy.png",

			markerUrl + "_big_boat_o_close.png",

			markerUrl + "_big_boat_o_busy.png",

			markerUrl + "_big_boat_b_close.png",

			markerUrl + "_big_boat_b_busy.png",

			markerUrl + "_balloon_g_close.png",

			markerUrl + "_balloon_g_busy.png",

			markerUrl + "_balloon_b_close.png",

			markerUrl + "_balloon_b_busy.png",

			markerUrl + "_ambulance_o_close.png",

			markerUrl + "_ambulance_o_busy.png",

			markerUrl + "_ambulance_b_close.png",

			markerUrl + "_ambulance_b_busy.png",

			markerUrl + "_male_r_close.png",

			markerUrl + "_male_r_busy.png",

			markerUrl + "_male_o_close.png",

			markerUrl + "_male_o_busy.png",

			markerUrl + "_male_b_close.png",

			markerUrl + "_male_b_busy.png",

            markerUrl + "_female_p_close.png",

            markerUrl + "_female_p_busy.png"


	};

	/**
	 * Remote marker paths without the "_close"/"_busy" suffixes used in markerStatusIconUrls.
	 */
	public static final String[] markerIconUrls = {

			markerUrl + "_user_r.png",

			markerUrl + "_user_b.png",

			markerUrl + "_male_r.png",

			markerUrl + "_male_b.png",

			markerUrl + "_male_o.png",

			markerUrl + "_female_p.png",

			markerUrl + "_female_b.png",

			markerUrl + "_female_o.png",

			markerUrl + "_cycle_y.png",

			markerUrl + "_cycle_g.png",

			markerUrl + "_heart_p.png",

			markerUrl + "_heart_o.png",

			markerUrl + "_heart_g.png",

			markerUrl + "_heart.png",

			markerUrl + "_car_o.png",

			markerUrl + "_car_g.png",

			markerUrl + "_tram_g.png",

			markerUrl + "_tram_b.png",

			markerUrl + "_train_o.png",

			markerUrl + "_train_b.png",

			markerUrl + "_double_bus_o.png",

			markerUrl + "_double_bus_b.png",

			markerUrl + "_bus_y.png",

			markerUrl + "_bus_b.png",

			markerUrl + "_parcel_o.png",

			markerUrl + "_parcel_b.png",

			markerUrl + "_horse_g.png",

			markerUrl + "_horse_b.png",

			markerUrl + "_camel_o.png",

			markerUrl + "_camel_g.png",

			markerUrl + "_big_boat_o.png",

			markerUrl + "_big_boat_b.png",

			markerUrl + "_balloon_g.png",

			markerUrl + "_balloon_b.png",

			markerUrl + "_ambulance_o.png",

			markerUrl + "_ambulance_b.png"

	};

	/**
	 * Same result as buildUserIconUrl, with no resolve step applied.
	 */
	public static String getUserIconUrl(String iconMain) {
		return buildUserIconUrl(iconMain);
	}

	/**
	 * Resolves the marker path exactly as getMarkerIconUrlWithStatus does, so both give the same
	 * URL for the same marker name.
	 */
	public static String getUserIconUrlWithStatus(String iconMakrer, String status) {
		return ImageUrlUtil.resolve(getMarkerUrl(iconMakrer));
	}

	/**
	 * Checks in order: an empty name gives the default user asset, "__default_" names become
	 * assets, "http" names pass unchanged, and anything else is appended to userUrl; e.g. "me.png"
	 * gives userUrl + "me.png".
	 */
	public static String buildUserIconUrl(String icon) {

		String iconUrl;

		if (ValidationUtil.isEmpty(icon)) {
			iconUrl = getAssetUrl("__default_user.png");
		} else if (icon.startsWith("__default_")) {

			iconUrl = getAssetUrl(icon);

		} else if (icon.startsWith("http")) {
			iconUrl = icon;

		} else {
			iconUrl = userUrl + icon;
		}

		return iconUrl;
	}

    public static String getMarkerIconUrlWithStatus(String iconMakrer, String status) {
        // Every branch of getMarkerUrl, asset or remote, goes through ImageUrlUtil.resolve here.
        return ImageUrlUtil.resolve(getMarkerUrl(iconMakrer));
    }


    private static String getMarkerUrl(String iconMarker) {


        String markerPicUrl;

        if (ValidationUtil.isEmpty(iconMarker)) {
            markerPicUrl =  getAssetUrl("__default_marker.png");
        } else if (iconMarker.startsWith("__default_")) {
            markerPicUrl = getAssetUrl(iconMarker);

        } else if (iconMarker.startsWith("_")) {
            markerPicUrl = markerUrl + iconMarker;

        } else if (iconMarker.startsWith("http")) {
            markerPicUrl = iconMarker;

        } else {
            markerPicUrl = userUrl + iconMarker;
        }

        return markerPicUrl;

    }

	/**
	 * Unlike buildUserIconUrl this has no "http" branch, so every non-empty, non-default name,
	 * even a full URL, is appended to userUrl, and the result is not resolved.
	 */
	public static String getUserProfileUrl(String iconMainPic) {
		String profileUrl;

		if (ValidationUtil.isEmpty(iconMainPic)) {
			profileUrl = getAssetUrl("__default_user.png");
		} else if (iconMainPic.startsWith("__default_")) {
			profileUrl = getAssetUrl(iconMainPic);
		} else {
			profileUrl= userUrl + iconMainPic;
		}

		return profileUrl;
	}

	public static String getPoiIconUrl(String iconPoi, String color) {
		String poiIconUrl;

		if (ValidationUtil.isEmpty(iconPoi)) {
			poiIconUrl = getAssetUrl("__default_poi.png");
		} else if (iconPoi.startsWith("__default_")) {
			poiIconUrl = getAssetUrl(iconPoi);
		} else if (iconPoi.startsWith("_")) {
			poiIconUrl = assetsPoiUrl + iconPoi;
		} else {
			poiIconUrl = userUrl + iconPoi;
		}


		return ImageUrlUtil.resolve(poiIconUrl);
	}

    private static String getAssetUrl(String fileName) {
        return assetsUrl+fileName;
    }
}
