/*
 * Maps notification kinds to fixed integer codes 0 to 21 and resolves incoming codes back to
 * constants. All three lookups scan values() in declaration order and compare against intValue, so
 * they do not depend on ordinal.
 */
package com.garrolix.base.enums;

/**
 * Define NotificationTypes
 */
public enum NotificationType {
    DEFAULT_TYPE(0),
    PUBLISHER_FOLLOWER(1),
    TRENDING_CONTENT(2),
    COMMENT_POST(3),
    COMMENT_REPLY(4),
    SECRETBOARD_POST_LIKE(5),
    SECRETBOARD_COMMENT(6),
    SECRETBOARD_COMMENT_LIKE(7),
    SECRETBOARD_REQUEST_CONNECTION(8),
    SECRETBOARD_ACCEPT_CONNECTION(9),
    SECRETBOARD_REJECT_CONNECTION(10),
    SECRETBOARD_ALL_POST(11),
    SECRETBOARD_FEED(12),
    CONNECTION_PENDING(13),
    CONNECTION_CONNECTED(14),
    CONNECTION_BROKEN(15),
    CONNECTION_DECLINED(16),
    FOLLOW_USER(17),
    VIDEOBOARD_POST_COMMENT(18),
    VIDEOBOARD_POST_LIKE(19),
    VIDEOBOARD_NEW_POST(20),
    SHAREBOARD_NEW_POST(21);

    private int intValue;

    private NotificationType(int intValue) {
        this.intValue = intValue;
    }

    public final int intValue() {
        return intValue;
    }

    /**
     * Linear scan. For example, 5 matches SECRETBOARD_POST_LIKE and returns true, while 22 matches
     * nothing and returns false.
     */
    public static boolean contains(int pType) {

        for (NotificationType nt : NotificationType.values()) {

            if (nt.intValue() == pType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null rather than throwing when no constant has the code, so callers must check
     * before using the name.
     */
    public static String getNameByCode(int pType) {
        for (NotificationType nt : NotificationType.values()) {
            if (nt.intValue() == pType) {
                return nt.name();
            }
        }
        return null;
    }

    /**
     * Same scan as contains, but returns the constant itself, or null for an unknown code such as
     * 22.
     */
    public static NotificationType getNotificationTypeByCode(int pType) {
        for (NotificationType nt : NotificationType.values()) {
            if (nt.intValue() == pType) {
                return nt;
            }
        }
        return null;
    }
}
