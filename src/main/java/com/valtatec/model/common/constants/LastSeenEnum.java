/*
 * Three last-seen settings, each holding a fixed int code, -1, 0 or 1, returned by value().
 */
package com.valtatec.model.common.constants;

public enum LastSeenEnum {
    CLEAR(-1),
    DISABLE(0),
    ENABLE(1);

    private final int type;

    LastSeenEnum(int value) {
        this.type = value;
    }

    public final int value() {
        return type;
    }
}
