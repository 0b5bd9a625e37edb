/*
 * Serializable holder for one connection's XAuth id, with a fixed serialVersionUID so its
 * serialized form keeps a stable version id.
 */
package org.jalnefen.inputmethod.payboard.chat.model;

import java.io.Serializable;

public class ChatConnectionRequest implements Serializable{

    private static final long serialVersionUID = 1L;

    private String connectionXAuthId;


    public String getConnectionXAuthId() {
        return connectionXAuthId;
    }


    public void setConnectionXAuthId(String connectionXAuthId) {
        this.connectionXAuthId = connectionXAuthId;
    }

}
