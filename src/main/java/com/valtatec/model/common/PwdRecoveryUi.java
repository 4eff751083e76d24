package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Password recovery data: the user and date of birth that ask for it, and the security question
 * with its answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PwdRecoveryUi implements Serializable {

    private static final long serialVersionUID = 1L;

    public String userName;
    public String dateOfBirth;
    public String question;
    public String answer;
}
