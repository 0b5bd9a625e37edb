/*
 * Kinds of status activity, each storing a string equal to its own constant name in a
 * package-private field.
 */
package com.elrevik.common.models.status;

public enum UserStatusActivityType {
    LIKE("LIKE"),
    VIEW("VIEW"),
    LOVE("LOVE"),
    HAHA("HAHA"),
    WOW("WOW"),
    SORRY("SORRY"),
    ANGRY("ANGRY");

    String activityTypeName;

    UserStatusActivityType(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

}
