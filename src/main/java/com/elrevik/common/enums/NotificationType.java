/*
 * Maps notification codes 0 to 21 to constants, grouped by source. The groups are a default,
 * publisher and comment events, secret-board and connection events, then follow, video-board and
 * share-board events. Codes are contiguous and each constant has a distinct one, so every lookup
 * helper scans values() and stops at the first match.
 */
package com.elrevik.common.enums;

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

    NotificationType(int value) {
        this.intValue = value;
    }

    public int intValue() {
        return this.intValue;
    }

    /**
     * Returns true only for 0 through 21; a negative code or 22 gives false.
     */
    public static boolean contains(int test) {

        for (NotificationType c : NotificationType.values()) {
            if (c.intValue() == test) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gives the constant's name, so 12 gives "SECRETBOARD_FEED", or null when no constant has the
     * code.
     */
    public static String getNameByCode(int code){
        for (NotificationType notificationType:NotificationType.values()) {
            if (notificationType.intValue()==code){
                return notificationType.name();
            }
        }
        return null;
    }

    /**
     * Returns null rather than DEFAULT_TYPE for an unknown code, so code 0 and an unmatched code
     * stay distinguishable.
     */
    public static NotificationType getNotificationTypeByCode(int code){
        for (NotificationType notificationType:NotificationType.values()) {
            if (notificationType.intValue()==code){
                return notificationType;
            }
        }
        return null;
    }
}
