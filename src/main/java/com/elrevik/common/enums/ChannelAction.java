/*
 * Pairs each channel action with the lowercase string returned by stringValue.
 */
package com.elrevik.common.enums;

public  enum ChannelAction {
    SUBSCRIBE("subscribe"), UNSUBSCRIBE("unsubscribe");

    private String stringValue;

    ChannelAction(String toString) {
        stringValue = toString;
    }

    public String stringValue() {
        return stringValue;
    }
}
