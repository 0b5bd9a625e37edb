/*
 * Holds a list of GroupExpiredItemDTO entries so the expired items can be passed or serialized as
 * one object.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class GroupExpiredWrapperDTO implements Serializable {

    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<GroupExpiredItemDTO> groupExpiredItemDTOs;

    public List<GroupExpiredItemDTO> getGroupExpiredItemDTOs() {
        return groupExpiredItemDTOs;
    }

    public void setGroupExpiredItemDTOs(List<GroupExpiredItemDTO> groupExpiredItemDTOs) {
        this.groupExpiredItemDTOs = groupExpiredItemDTOs;
    }
}
