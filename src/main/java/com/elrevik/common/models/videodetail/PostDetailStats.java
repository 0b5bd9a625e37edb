/*
 * Carries a post's counters and the viewer's flags, plus fields for a status broadcast: a total
 * viewer count, a broadcast flag, status and read-status counts, and a local read flag. Each
 * accessor reads or writes one field with no checks or derived values, so callers keep related
 * values in step themselves.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

public class PostDetailStats implements Serializable {

    /**
     * These first nine fields are package-private, so classes in this package can change them
     * without going through the setters.
     */
    long likeCount;
    long shareCount;
    long repostCount;
    long viewCount;
    boolean isFollowing;
    long commentCount;
    boolean bookmarked;
    long downloadCount;
    /**
     * liked is kept apart from likeCount; setLiked does not adjust the count.
     */
    boolean liked;
    private long totalUserViewCountForBroadcast;
    private boolean isStatusBroadCast;
    /**
     * The boxed counts stay null until set, so unboxing them to int before a set throws
     * NullPointerException, while the primitive fields start at 0 or false.
     */
    private Integer statusCount;
    private Integer readStatusCount;
    private boolean isStatusReadOrNotLocally;

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollowing() {
        return isFollowing;
    }


    public long getTotalUserViewCountForBroadcast() {
        return totalUserViewCountForBroadcast;
    }

    public void setTotalUserViewCountForBroadcast(long totalUserViewCountForBroadcast) {
        this.totalUserViewCountForBroadcast = totalUserViewCountForBroadcast;
    }

    public boolean isStatusBroadCast() {
        return isStatusBroadCast;
    }

    public void setStatusBroadCast(boolean statusBroadCast) {
        isStatusBroadCast = statusBroadCast;
    }

    public Integer getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(Integer statusCount) {
        this.statusCount = statusCount;
    }

    public Integer getReadStatusCount() {
        return readStatusCount;
    }

    /**
     * The parameter name differs from the field, but the value is stored in readStatusCount.
     */
    public void setReadStatusCount(Integer statusReadCount) {
        this.readStatusCount = statusReadCount;
    }

    public boolean isStatusReadOrNotLocally() {
        return isStatusReadOrNotLocally;
    }

    public void setStatusReadOrNotLocally(boolean statusReadOrNotLocally) {
        isStatusReadOrNotLocally = statusReadOrNotLocally;
    }

   
    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
    
    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public long getRepostCount() {
        return repostCount;
    }

    public void setRepostCount(long repostCount) {
        this.repostCount = repostCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }
}
