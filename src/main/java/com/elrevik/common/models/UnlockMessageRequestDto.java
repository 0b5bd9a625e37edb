/*
 * Request body that names a message to unlock, the gift used, and the message user's auth id. All
 * three fields start as null until set.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class UnlockMessageRequestDto implements Serializable {

  /**
   * Fixed explicitly so Java serialization does not derive an id from the class shape. Keep it
   * unchanged if data serialized earlier must still be read.
   */
  private static final long serialVersionUID = 7006035802483455397L;

  private String messageId;
  /**
   * Boxed Long, so an unset gift stays null rather than 0.
   */
  private Long giftId;
  private String messageUserXAuthId;

  public Long getGiftId() {
    return giftId;
  }

  public String getMessageId() {
    return messageId;
  }

  public String getMessageUserXAuthId() {
    return messageUserXAuthId;
  }

  public void setGiftId(Long giftId) {
    this.giftId = giftId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setMessageUserXAuthId(String messageUserXAuthId) {
    this.messageUserXAuthId = messageUserXAuthId;
  }
}
