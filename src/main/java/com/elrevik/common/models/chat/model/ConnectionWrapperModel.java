/*
 * Serializable holder for one connection or a list of connections plus the isGroup and
 * isPlaceholder flags. The setters store what they get, and nothing ties the flags to which field
 * is filled.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class ConnectionWrapperModel implements Serializable {

    /**
     * Fields have package access, so code in this package may bypass the accessors.
     */
    ConnectionData connectionData;
    List<ConnectionData> connectionDataList;
    boolean isGroup;
    boolean isPlaceholder;

    public ConnectionData getConnectionData() {
        return connectionData;
    }

    public List<ConnectionData> getConnectionDataList() {
        return connectionDataList;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setConnectionData(ConnectionData connectionData) {
        this.connectionData = connectionData;
    }

    public void setConnectionDataList(List<ConnectionData> connectionDataList) {
        this.connectionDataList = connectionDataList;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }
}
