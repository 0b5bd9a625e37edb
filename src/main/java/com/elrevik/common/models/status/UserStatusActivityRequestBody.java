/*
 * Serializable request body pairing a status id with an activity type held as a plain string; both
 * fields start null and are filled through setters.
 */
package com.elrevik.common.models.status;

import java.io.Serializable;

public class UserStatusActivityRequestBody implements Serializable {
    /**
     * Free string; nothing here checks it against the UserStatusActivityType names.
     */
    private String statusActivityType;
    private Long statusId;

    public String getStatusActivityType() {
        return this.statusActivityType;
    }

    public Long getStatusId() {
        return this.statusId;
    }

    public void setStatusActivityType(String statusActivityType) {
        this.statusActivityType = statusActivityType;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }
}
