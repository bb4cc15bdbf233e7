package com.zalberia.common.enums;

/**
 * What a home page item links to. The value travels in ItemTag.linkType.
 */
public enum LinkType {
    COMMODITY(1),
    SHOP(2);

    private final int value;

    LinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value returns null.
     */
    public static LinkType fromValue(int value) {
        for (LinkType type : LinkType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
