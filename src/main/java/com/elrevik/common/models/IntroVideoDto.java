/*
 * Carries the details of an intro video: title, description, heading, video id and the version
 * code it belongs to.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and any field change
 * makes older serialized copies unreadable.
 */
public class IntroVideoDto implements Serializable{
	
	private  String title;
	/**
	 * The field and its accessors use the spelling "desciption", so any name-based mapping must
	 * use that exact key.
	 */
	private  String desciption;
	private  String heading;
	private  String videoId;
	private  int versionCode;
	public String getDesciption() {
		return desciption;
	}
	public String getHeading() {
		return heading;
	}
	public String getTitle() {
		return title;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public String getVideoId() {
		return videoId;
	}
	public void setDesciption(String desciption) {
		this.desciption = desciption;
	}
	public void setHeading(String heading) {
		this.heading = heading;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	} 
	

}
