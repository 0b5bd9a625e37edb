package com.elrevik.common.models.videodetail;

/**
 * Four states of a chat connection; the trailing comma after DECLINED is legal Java.
 */
public enum ChatConnectionStatus {
    NOT_PAIRED,
    PENDING,
    CONNECTED,
    DECLINED,
}
