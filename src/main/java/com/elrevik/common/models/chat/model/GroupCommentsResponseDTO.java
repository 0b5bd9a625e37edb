/*
 * Serializable wrapper around a list of group comments.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class GroupCommentsResponseDTO implements Serializable {

    private List<GroupCommentsDTO>groupCommentsDTO;

    /**
     * This getter and the setter below read and write the groupCommentsDTO field, returning the
     * stored list itself.
     */
    public List<GroupCommentsDTO> getGroupSocialInfoDTO() {
        return groupCommentsDTO;
    }

    public void setGroupSocialInfoDTO(List<GroupCommentsDTO> groupSocialInfoDTO) {
        this.groupCommentsDTO = groupSocialInfoDTO;
    }
}
