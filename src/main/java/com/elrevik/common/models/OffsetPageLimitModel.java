package com.elrevik.common.models;

/** A page request by offset and size (the lock screen's personalized products). */
public class OffsetPageLimitModel {
    private int offset;
    private int limit;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
