/*
 * Serializable request for a group's comments, carrying the group id and a page index.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FetchGroupCommentRequestDTO implements Serializable {

    private Long groupId;
    /**
     * Boxed, so it stays null until set rather than defaulting to 0.
     */
    private Integer pageIndex;

    public Long getGroupId() {
        return groupId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

}
