/*
 * Serializable response for one user's statuses: the user name, a list of status media entries and
 * the index of the last viewed entry, all null until set.
 */
package com.elrevik.common.models.status;

import java.io.Serializable;
import java.util.List;

public class UserStatusDetailResponseDTO implements Serializable {
    /**
     * Boxed Integer that is null until set; the class does not relate its value to the length of
     * userStatusMediaDTO, so a reader using it as a position must check the bounds.
     */
    private Integer lastViewedStatusIndex;
    private String userName;
    private List<UserStatusMediaDTO> userStatusMediaDTO;

    public Integer getLastViewedStatusIndex() {
        return lastViewedStatusIndex;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserStatusMediaDTO> getUserStatusMediaDTO() {
        return userStatusMediaDTO;
    }

    public void setLastViewedStatusIndex(Integer lastViewedStatusIndex) {
        this.lastViewedStatusIndex = lastViewedStatusIndex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatusMediaDTO(List<UserStatusMediaDTO> userStatusMediaDTO) {
        this.userStatusMediaDTO = userStatusMediaDTO;
    }
}
