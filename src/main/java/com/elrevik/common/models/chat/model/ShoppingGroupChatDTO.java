/*
 * Serializable paging request for group chats: a page index and a flag for including expired
 * groups, which read as 0 and false until set.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ShoppingGroupChatDTO implements Serializable {
    private int pageIndex;
    private boolean showExpiredGroups;

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isShowExpiredGroups() {
        return showExpiredGroups;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setShowExpiredGroups(boolean showExpiredGroups) {
        this.showExpiredGroups = showExpiredGroups;
    }
}
