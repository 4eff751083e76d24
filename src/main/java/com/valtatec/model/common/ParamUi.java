package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One named value, the request and reply body of the login and marker icon calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamUi implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String value;
}
