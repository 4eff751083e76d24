/*
 * Lifecycle states of a journey, with static checks that trim and upper-case a status string
 * before comparing, so " finished " counts as FINISHED; null always gives false.
 */
package com.valtatec.model.common.constants;

public enum JourneyEnum {
    CREATED,
    STARTED,
    UPDATED,
    ABORTED,
    FINISHED;

    public static boolean isInitial(String status) {
        return status != null && CREATED.name().equals(status.trim().toUpperCase());
    }

    public static boolean isFinal(String status) {
        return status != null && (ABORTED.name().equals(status.trim().toUpperCase())
                || FINISHED.name().equals(status.trim().toUpperCase()));
    }

    public static boolean isMobileEnded(String status) {
        return status != null && FINISHED.name().equals(status.trim().toUpperCase());
    }
}
