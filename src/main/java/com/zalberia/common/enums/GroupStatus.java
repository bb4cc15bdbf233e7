package com.zalberia.common.enums;

/**
 * Where a tour group stands, as GroupTour.groupStatus carries it.
 */
public enum GroupStatus {
    /** Formed, not started yet. */
    HAVE_GROUP(1),
    ONGOING(2),
    HAS_ENDED(3);

    private final int value;

    GroupStatus(int value) {
        this.value = value;
    }

    /**
     * An unknown value returns null.
     */
    public static GroupStatus fromValue(int value) {
        for (GroupStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
