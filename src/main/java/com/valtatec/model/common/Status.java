/*
 * Holds twelve public string fields describing a tracked status, with no behavior, so callers read
 * and write them directly.
 */
package com.valtatec.model.common;

public class Status {

    public String gps;
    public String tagDisplayName;
    public String vehicle;
    public String driver;
    public String userName;
    public String displayName;
    public String seats;
    public String journey;
    public String battery;
    public String internet;
    public String tracking;
    public String status;
}
