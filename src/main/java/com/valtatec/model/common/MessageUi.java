package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A message for the server to deliver, addressed by user ids or by user names (comma-separated).
 * message is the record text of an MtMessage.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MessageUi implements Serializable {

    private static final long serialVersionUID = 1L;

    public String ids;
    public String userNames;
    public String message;

    public MessageUi() {
    }

    public MessageUi(String ids) {
        this.ids = ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
