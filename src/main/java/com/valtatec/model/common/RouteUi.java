/*
 * Route bean over BaseUi holding a name, type, colour string, enable flag, tag map and a list of
 * RoutePointUi entries. Public fields and accessors share the same state, so JSON may fill either.
 * getColor turns the stored colour string into an Android colour int, with blue as the fallback.
 */
package com.valtatec.model.common;

import android.graphics.Color;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RouteUi extends BaseUi implements Serializable {

    public static final long serialVersionUID = 1L;
    public static final String tag = "RouteUi";

    /**
     * Starts as an empty list, so a fresh route has no points rather than null; setRoutePoints
     * replaces the list itself, null included.
     */
    public List<RoutePointUi> routePoints = new ArrayList<>(1);
    public Map<Long, String> tagMap = null;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public Map<Long, String> getTagMap() {
        return tagMap;
    }

    public void setTagMap(Map<Long, String> tagMap) {
        this.tagMap = tagMap;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String routeColor;
    /**
     * Has no default, so it stays null and is left out of output until set.
     */
    public Boolean enable;

    public String routeName;
    public String routeType;

    public Long userId;

    public String getRouteColor() {
        return routeColor;
    }

    //Return color integer
    public int getColor() {
        Integer color;
        // When no colour string is set, the result is Color.BLUE.
        if (this.routeColor == null) {
            color = Integer.valueOf(Color.BLUE);
        } else {
            try {
                // parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name, so "#FF0000"
                // gives opaque red. An unparsable string is logged under the class tag and also
                // falls back to blue.
                color = Color.parseColor(this.routeColor);
            } catch (Exception e) {
                android.util.Log.e(RouteUi.tag, e.getMessage());
                color = Integer.valueOf(Color.BLUE);
            }
        }
        return color;
    }

    public void setRouteColor(String routeColor) {
        this.routeColor = routeColor;
    }

    public List<RoutePointUi> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(List<RoutePointUi> routePoints) {
        this.routePoints = routePoints;
    }


}
