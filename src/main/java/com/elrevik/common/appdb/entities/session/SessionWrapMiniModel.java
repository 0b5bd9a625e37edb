/*
 * Plain holder, not a Room entity, for a time stamp, an overall time-spent total, per-category
 * totals and a map from application id to time spent. It is filled in one step by the
 * eleven-argument constructor and read through getters, and the setters allow later changes. No
 * field is computed here: totalTimeSpentInMillis is not checked against the sum of the category
 * totals, and the map is not checked against them either.
 */
package com.elrevik.common.appdb.entities.session;

import java.util.Map;

public class SessionWrapMiniModel {

    /**
     * Set only through the constructor or the setter; the class never reads the clock itself.
     */
    private long timeStamp;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTotalTimeSpentInMillis() {
        return totalTimeSpentInMillis;
    }

    public void setTotalTimeSpentInMillis(long totalTimeSpentInMillis) {
        this.totalTimeSpentInMillis = totalTimeSpentInMillis;
    }

    public long getTotalTimeSpentInDaldeNix() {
        return totalTimeSpentInDaldeNix;
    }

    public void setTotalTimeSpentInDaldeNix(long totalTimeSpentInDaldeNix) {
        this.totalTimeSpentInDaldeNix = totalTimeSpentInDaldeNix;
    }

    public long getTotalTimeSpentInBrowser() {
        return totalTimeSpentInBrowser;
    }

    public void setTotalTimeSpentInBrowser(long totalTimeSpentInBrowser) {
        this.totalTimeSpentInBrowser = totalTimeSpentInBrowser;
    }

    public long getTotalTimeSpentInKeyBoard() {
        return totalTimeSpentInKeyBoard;
    }

    public void setTotalTimeSpentInKeyBoard(long totalTimeSpentInKeyBoard) {
        this.totalTimeSpentInKeyBoard = totalTimeSpentInKeyBoard;
    }

    public long getTotalTimeSpentInChat() {
        return totalTimeSpentInChat;
    }

    public void setTotalTimeSpentInChat(long totalTimeSpentInChat) {
        this.totalTimeSpentInChat = totalTimeSpentInChat;
    }

    public long getTotalTimeSpentInHome() {
        return totalTimeSpentInHome;
    }

    public void setTotalTimeSpentInHome(long totalTimeSpentInHome) {
        this.totalTimeSpentInHome = totalTimeSpentInHome;
    }

    public long getTotalTimeSpentInMall91() {
        return totalTimeSpentInMall91;
    }

    public void setTotalTimeSpentInMall91(long totalTimeSpentInMall91) {
        this.totalTimeSpentInMall91 = totalTimeSpentInMall91;
    }

    public long getTotalTimeSpentInSocial() {
        return totalTimeSpentInSocial;
    }

    public void setTotalTimeSpentInSocial(long totalTimeSpentInSocial) {
        this.totalTimeSpentInSocial = totalTimeSpentInSocial;
    }

    public long getTotalTimeSpentInOther() {
        return totalTimeSpentInOther;
    }

    public void setTotalTimeSpentInOther(long totalTimeSpentInOther) {
        this.totalTimeSpentInOther = totalTimeSpentInOther;
    }

    public Map<Long, Long> getApplicationIdTimeSpentMap() {
        return applicationIdTimeSpentMap;
    }

    public void setApplicationIdTimeSpentMap(Map<Long, Long> applicationIdTimeSpentMap) {
        this.applicationIdTimeSpentMap = applicationIdTimeSpentMap;
    }

    /**
     * Each total is a primitive long holding whatever the constructor or a setter gave it; nothing
     * here checks for negative values.
     */
    private long totalTimeSpentInMillis;
    private long totalTimeSpentInDaldeNix;
    private long totalTimeSpentInBrowser;
    private long totalTimeSpentInKeyBoard;
    private long totalTimeSpentInChat;
    private long totalTimeSpentInHome;
    private long totalTimeSpentInMall91;
    private long totalTimeSpentInSocial;
    private long totalTimeSpentInOther;


    /**
     * The map passed in is kept by reference, not copied, and the getter returns that same object,
     * so a change made through it by one holder is seen by all. It may also be null.
     */
    private Map<Long, Long> applicationIdTimeSpentMap;

    /**
     * Ten long parameters come in a row, so swapping two arguments still compiles. Keep the order:
     * timeStamp, overall total, DaldeNix, browser, keyboard, chat, home, Mall91, social, other,
     * then the map. For example, passing the chat total fifth instead of sixth stores it as
     * keyboard time.
     */
    public SessionWrapMiniModel(long timeStamp, long totalTimeSpentInMillis, long totalTimeSpentInDaldeNix, long totalTimeSpentInBrowser, long totalTimeSpentInKeyBoard, long totalTimeSpentInChat, long totalTimeSpentInHome, long totalTimeSpentInMall91, long totalTimeSpentInSocial, long totalTimeSpentInOther, Map<Long, Long> applicationIdTimeSpentMap) {
        this.timeStamp = timeStamp;
        this.totalTimeSpentInMillis = totalTimeSpentInMillis;
        this.totalTimeSpentInDaldeNix = totalTimeSpentInDaldeNix;
        this.totalTimeSpentInBrowser = totalTimeSpentInBrowser;
        this.totalTimeSpentInKeyBoard = totalTimeSpentInKeyBoard;
        this.totalTimeSpentInChat = totalTimeSpentInChat;
        this.totalTimeSpentInHome = totalTimeSpentInHome;
        this.totalTimeSpentInMall91 = totalTimeSpentInMall91;
        this.totalTimeSpentInSocial = totalTimeSpentInSocial;
        this.totalTimeSpentInOther = totalTimeSpentInOther;
        this.applicationIdTimeSpentMap = applicationIdTimeSpentMap;
    }
}
