/*
 * Adds mobile, email, gcmId, device and a mobileRequest flag to UserUi. Null fields are omitted
 * when written, while mobileRequest defaults to true and is always written.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RegisterUi extends UserUi {
    private static final long serialVersionUID = -7030929854711595372L;
    public String mobile = null;
    public String email = null;
    public String gcmId = null;
    public boolean mobileRequest = true;
    public String device = null;

}
