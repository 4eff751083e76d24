/*
 * Read-only view of a bean for list display: status, name, texts, image URLs, id, trackee id and a
 * private flag whose setter takes no argument.
 */
package com.valtatec.model.common;

public interface ListAdapterBean {

    String getStatus();
    String getUniqueName();
    String getDetail();
    String getFooter();
    String getHeading();
    String getImageMarkerUrl();
    String getImageProfileUrl();
    String getString();
    Long getId();
    boolean isPrivateBean();
    void setPrivateBean();
    String getTrackeeId();

}
