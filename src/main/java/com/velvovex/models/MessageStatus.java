package com.velvovex.models;

/**
 * Delivery state of a sent chat message.
 */
public enum MessageStatus {
    SENT, DELIVERED, READ
}
