package com.elrevik.common.models;

import java.io.Serializable;

/**
 * A fixed serialVersionUID keeps older serialized copies readable after field changes; both ids
 * are boxed Longs, so either may be null.
 */
public class PostGift implements Serializable{
	private static final long serialVersionUID = 7006035802483455397L;

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	private Long contentId;
	private Long giftId;
	/**
	 * @return the contentId
	 */
	public Long getContentId() {
		return contentId;
	}
	/**
	 * @return the giftId
	 */
	public Long getGiftId() {
		return giftId;
	}
	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}
	/**
	 * @param giftId the giftId to set
	 */
	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}
}
