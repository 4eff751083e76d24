package com.valtatec.model.common.message;

import com.valtatec.model.common.BaseUi;

/**
 * A message about a user or item: its type code and text, next to the shared item fields.
 */
public class MessageBase extends BaseUi {

    private static final long serialVersionUID = 1L;

    public String type;
    public String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
