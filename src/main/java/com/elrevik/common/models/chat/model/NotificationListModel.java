/*
 * Serializable holder for one notification list entry: user, app and media details as strings,
 * plus three Long values. It only stores and returns what it is given, and no field is checked or
 * derived.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class NotificationListModel implements Serializable {
    private String userHashId,text,appName,appIconUrl,userProfileImageUrl,mediaUrl;
    /**
     * postUrl has no access modifier, so any class in this package can read or write it directly
     * without going through setPostUrl.
     */
    String postUrl;
    /**
     * These are boxed Longs that stay null until set. createdDate is a plain number rather than a
     * date type, so its unit depends on whoever fills it.
     */
    private Long contentId,createdDate,appplicationId;
	public String getAppIconUrl() {
		return appIconUrl;
	}
	public String getAppName() {
		return appName;
	}
	public Long getAppplicationId() {
		return appplicationId;
	}
	public Long getContentId() {
		return contentId;
	}
	public Long getCreatedDate() {
		return createdDate;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public String getPostUrl() {
		return postUrl;
	}
	public String getText() {
		return text;
	}
	public String getUserHashId() {
		return userHashId;
	}
	public String getUserProfileImageUrl() {
		return userProfileImageUrl;
	}
	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppplicationId(Long appplicationId) {
		this.appplicationId = appplicationId;
	}
	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}
	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setUserHashId(String userHashId) {
		this.userHashId = userHashId;
	}
	public void setUserProfileImageUrl(String userProfileImageUrl) {
		this.userProfileImageUrl = userProfileImageUrl;
	}

}
