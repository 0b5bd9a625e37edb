package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/**
 * Request body carrying one connection's x auth id. It is Serializable with a fixed
 * serialVersionUID.
 */
public class ChatConnectionRequest implements Serializable {

    /**
     * Keep this value unchanged while older serialized forms must still be read.
     */
    private static final long serialVersionUID = 1L;

    /** The connection x auth id. */
    private String connectionXAuthId;

    /**
     * Gets the connection x auth id.
     *
     * @return the connection x auth id
     */
    public String getConnectionXAuthId() {
        return connectionXAuthId;
    }

    /**
     * Sets the connection x auth id.
     *
     * @param connectionXAuthId the new connection x auth id
     */
    public void setConnectionXAuthId(String connectionXAuthId) {
        this.connectionXAuthId = connectionXAuthId;
    }

}
