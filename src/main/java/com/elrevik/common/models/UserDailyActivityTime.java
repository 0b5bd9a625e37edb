/*
 * Records time spent in the app for one period, with a uuid, a timestamp and an auth id. Each
 * field is bound to its JSON key by SerializedName.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserDailyActivityTime implements Serializable {

  @SerializedName("uuid")
  private String uuId;

  /**
   * The JSON key is spelled "timeSpentInMillils", and it must match the other side exactly.
   * Renaming the Java field is fine, but changing the annotation changes the wire name.
   */
  @SerializedName("timeSpentInMillils")
  private long timeSpentInMillils;

  /**
   * Primitive long, so a missing key leaves it at 0. No unit or epoch is set here.
   */
  @SerializedName("timeStamp")
  private long timeStamp;

  @SerializedName("xAuthId")
  private String xAuthId;

  public String getUuId() {
    return uuId;
  }

  public long getTimeSpentInMillils() {
    return timeSpentInMillils;
  }

  public long getTimeStamp() {
    return timeStamp;
  }

  public String getxAuthId() {
    return xAuthId;
  }

  public void setTimeSpentInMillils(long timeSpentInMillils) {
    this.timeSpentInMillils = timeSpentInMillils;
  }

  public void setTimeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }

  public void setUuId(String uuId) {
    this.uuId = uuId;
  }

  public void setxAuthId(String xAuthId) {
    this.xAuthId = xAuthId;
  }
}
