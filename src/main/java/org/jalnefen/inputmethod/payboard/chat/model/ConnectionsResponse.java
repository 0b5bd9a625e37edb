package org.jalnefen.inputmethod.payboard.chat.model;

import com.velvovex.entity.ConnectionData;

import java.io.Serializable;
import java.util.List;

/**
 * The chat connections answer ({@code getChatConnections}): the user's connections as rows of the
 * chat database, with the answer's status.
 */
public class ConnectionsResponse implements Serializable {
    private List<ConnectionData> data;
    private int httpStatus;
    private String message;

    public List<ConnectionData> getData() {
        return data;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    @Override
    public String toString() {
        return "ConnectionsResponse{httpStatus=" + httpStatus + ", message=" + message + ", data=" + data + "}";
    }
}
