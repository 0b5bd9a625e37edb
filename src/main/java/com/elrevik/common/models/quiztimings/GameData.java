/*
 * Carries the settings and schedule of one quiz game as a serializable bean: identifiers and
 * display text, image URLs and colour, timing values, and the game's levels and lifelines. Every
 * field is set and read through matching accessors with no checks, and toString renders a subset
 * of them for logging.
 */
package com.elrevik.common.models.quiztimings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameData implements Serializable {

	/**
	 * Fixed at 1 so Java serialization accepts streams written by earlier compilations of this
	 * class as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String referenceId;

	private String name;

	private String description;

	/**
	 * playersLimit and numberOfQuestions are boxed, so they can be null to mean unset, unlike the
	 * primitive time fields below.
	 */
	private Long playersLimit;

	private Integer numberOfQuestions;

	private String iconImageUrl;

	private String smallIconImageUrl;

	private String bgColor;
	
	private String videoId;

	private String url;
	
	/**
	 * The five time values are primitive longs, so an unset one reads as 0 rather than null; no
	 * ordering between start, live, end or subscription times is enforced here.
	 */
	private long startTime;
	
	private long endTime;

	private long liveTime;

	private String status;

	/**
	 * Both lists start empty, so a new instance returns an empty list rather than null until a
	 * setter replaces it.
	 */
	private List<GameLevelData> levels = new ArrayList<>();

	private List<GameLifelineData> lifelines = new ArrayList<>();

	private long subscriptionStartTime;

	private long subscriptionEndTime;

	
	public GameData() {
		super();
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public String getBgColor() {
		return bgColor;
	}

	public String getDescription() {
		return description;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getIconImageUrl() {
		return iconImageUrl;
	}

	/**
	 * Returns the internal list itself, so callers that add or remove levels change this object.
	 */
	public List<GameLevelData> getLevels() {
		return levels;
	}

	public List<GameLifelineData> getLifelines() {
		return lifelines;
	}

	public long getLiveTime() {
		return liveTime;
	}

	public String getName() {
		return name;
	}

	public Integer getNumberOfQuestions() {
		return numberOfQuestions;
	}

	public Long getPlayersLimit() {
		return playersLimit;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public String getSmallIconImageUrl() {
		return smallIconImageUrl;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getStatus() {
		return status;
	}

	public long getSubscriptionEndTime() {
		return subscriptionEndTime;
	}

	public long getSubscriptionStartTime() {
		return subscriptionStartTime;
	}

	public String getUrl() {
		return url;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setIconImageUrl(String iconImageUrl) {
		this.iconImageUrl = iconImageUrl;
	}

	/**
	 * Keeps the given list as is, including null, which then replaces the empty default.
	 */
	public void setLevels(List<GameLevelData> levels) {
		this.levels = levels;
	}

	public void setLifelines(List<GameLifelineData> lifelines) {
		this.lifelines = lifelines;
	}

	public void setLiveTime(long liveTime) {
		this.liveTime = liveTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumberOfQuestions(Integer numberOfQuestions) {
		this.numberOfQuestions = numberOfQuestions;
	}

	public void setPlayersLimit(Long playersLimit) {
		this.playersLimit = playersLimit;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setSmallIconImageUrl(String smallIconImageUrl) {
		this.smallIconImageUrl = smallIconImageUrl;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubscriptionEndTime(long subscriptionEndTime) {
		this.subscriptionEndTime = subscriptionEndTime;
	}

	public void setSubscriptionStartTime(long subscriptionStartTime) {
		this.subscriptionStartTime = subscriptionStartTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
	
	@Override
	public String toString() {
		// Leaves out the image URLs, colour, videoId and url; the two lists are printed through
		// their own toString.
		return "GameData [referenceId=" + referenceId + ", name=" + name + ", description=" + description
				+ ", playersLimit=" + playersLimit + ", numberOfQuestions=" + numberOfQuestions + ", startTime="
				+ startTime + ", endTime=" + endTime + ", liveTime=" + liveTime + ", subscriptionStartTime="
				+ subscriptionStartTime + ", subscriptionEndTime=" + subscriptionEndTime + ", status=" + status
				+ ", levels=" + levels + ", lifelines=" + lifelines + "]";
	}
}
