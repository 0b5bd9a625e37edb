/*
 * Notification payload made of an application id, a DataMap with subject, message and end time,
 * and an audience given as an xAuthIds list or by the sendToAll flag. Gson maps each field to the
 * key in its annotation.
 */
package com.elrevik.common.models.chat.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a chat notification. Names are fixed by SerializedName, so renaming a field does not
 * change the wire key.
 */
public class SendChatNotificationRequest {

    @SerializedName("applicationId")
    private int applicationId;

    @SerializedName("dataMap")
    private DataMap dataMap;

    /**
     * Starts null, and Gson omits null fields by default, so an unset list is left out of the JSON
     * rather than sent as an empty array.
     */
    @SerializedName("xAuthIds")
    private List<String> xAuthIds = null;

    /**
     * Primitive, so Gson always emits it, as false unless set.
     */
    @SerializedName("sendToAll")
    private boolean sendToAll = false;

    /**
     * Non-static inner class, so code outside needs an enclosing request to create one, as in
     * request.new DataMap().
     */
    public class DataMap {
        /**
         * Kept as a plain string; no format is checked here.
         */
        @SerializedName("endTime")
        private String endTime;

        @SerializedName("message")
        private String message;

        @SerializedName("subject")
        private String subject;

        public String getEndTime() {
            return endTime;
        }

        public String getMessage() {
            return message;
        }

        public String getSubject() {
            return subject;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public int getApplicationId() {
        return applicationId;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    /**
     * The accessor pair is getxAuthIds/setxAuthIds, with a lowercase x after get and set.
     */
    public List<String> getxAuthIds() {
        return xAuthIds;
    }

    public boolean isSendToAll() {
        return sendToAll;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setSendToAll(boolean sendToAll) {
        this.sendToAll = sendToAll;
    }

    public void setxAuthIds(List<String> xAuthIds) {
        this.xAuthIds = xAuthIds;
    }


}
