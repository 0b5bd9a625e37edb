/*
 * Serializable request for one page of a group's members; groupId is a boxed Long and stays null
 * until set, while pageIndex defaults to 0.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ShoppingGroupMembersReq implements Serializable {
    private Long groupId;
    private int pageIndex;

    public Long getGroupId() {
        return groupId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
