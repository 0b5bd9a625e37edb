/*
 * Serializable wrapper around a list of group summaries, with a fixed version id.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class GroupSocialInfoResponseDTO implements Serializable {

    private static final long serialVersionUID = -5922730051266698062L;

    private List<GroupSocialInfoDTO>groupSocialInfoDTO;

    /**
     * Returns the stored list itself, or null if never set.
     */
    public List<GroupSocialInfoDTO> getGroupSocialInfoDTO() {
        return groupSocialInfoDTO;
    }

    public void setGroupSocialInfoDTO(List<GroupSocialInfoDTO> groupSocialInfoDTO) {
        this.groupSocialInfoDTO = groupSocialInfoDTO;
    }
}
