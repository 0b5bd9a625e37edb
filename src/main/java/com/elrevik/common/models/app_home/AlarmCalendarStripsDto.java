package com.elrevik.common.models.app_home;

import java.io.Serializable;

/**
 * One strip of the home header ("HOME_HEADER_STRIP" of the user-specific details): its kind and
 * the id under which the user may hide it.
 */
public class AlarmCalendarStripsDto implements Serializable {
    private String type;
    private String uuID;

    public String getType() {
        return type;
    }

    public String getUuID() {
        return uuID;
    }
}
