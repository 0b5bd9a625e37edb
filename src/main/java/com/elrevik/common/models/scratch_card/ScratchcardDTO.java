/*
 * Describes one scratch card: its visibility, display texts, icons, a discount amount, item ids,
 * banner URLs, an offer end time, a click action and nested sales and product responses. Every
 * member is a plain field with a pass-through getter and setter, so the class holds data without
 * checks or derived values. Collections and nested objects are stored by reference, so changes
 * made through any other holder of the same object show here. Primitive amountDiscount and
 * offerEndTimeMillis read 0 when unset, unlike the reference fields, which read null.
 */
package com.elrevik.common.models.scratch_card;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ScratchCardProductResponse;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.product_listing.SalesResponseDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ScratchcardDTO implements Serializable {

	/**
	 * Primitive double, so an unset discount and a real zero discount look the same.
	 */
	private double amountDiscount;
	/**
	 * A Set, so duplicate banner URLs collapse to one, and their order depends on the Set
	 * implementation the caller passes in.
	 */
	private Set<String> bannerUrls;
	private String buttonName;
	private CardStatus cardStatus;
	private String clickUrl;
	private Map<String, String> dataMap;
	private String displayMessage;
	private String eventName;
	private String icon;
	/**
	 * A single itemId sits beside the itemIds list; nothing keeps them consistent, so readers must
	 * decide which one they rely on.
	 */
	private String itemId;
	/**
	 * Declared as ArrayList rather than List, so setItemIds accepts only an ArrayList or a
	 * subclass of it.
	 */
	private ArrayList<String> itemIds;
	private MiniAppModel miniAppModel;
	/**
	 * offerDescription and offerDescriptionString are separate fields with no link between them.
	 */
	private String offerDescription;

	private String offerDescriptionString;

	/**
	 * Primitive long, 0 when unset; Response carries its own nullable offerEndTimeMillis, and
	 * nothing here syncs the two.
	 */
	private long offerEndTimeMillis;

	private String offerValidityText;

	private String promoType;
	private String resultIcon;
	/**
	 * resultIcon and resultValue are distinct from rewardIcon and rewardValue; no method relates
	 * them.
	 */
	private String resultValue;

	/**
	 * rewardIcon and rewardValue also exist on RewardDTO and RewardBroadCastDTO, which nest this
	 * card; each copy is set on its own.
	 */
	private String rewardIcon;
	private String rewardValue;
	private SalesResponseDTO salesResponseDTO;
	private ScratchCardProductResponse scratchCardProductResponse;
	private String shareMessage;
	/**
	 * Same HomeDataActionType as ScratchCardLocalBroadCastDTO.actionType, though named type here.
	 */
	private HomeDataActionType type;

	public double getAmountDiscount() {
		return amountDiscount;
	}

	public Set<String> getBannerUrls() {
		return bannerUrls;
	}

	public String getButtonName() {
		return buttonName;
	}

	public CardStatus getCardStatus() {
		return cardStatus;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public Map<String, String> getDataMap() {
		return dataMap;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public String getEventName() {
		return eventName;
	}

	public String getIcon() {
		return icon;
	}

	public String getItemId() {
		return itemId;
	}

	public ArrayList<String> getItemIds() {
		return itemIds;
	}

	public MiniAppModel getMiniAppModel() {
		return miniAppModel;
	}

	public String getOfferDescription() {
		return offerDescription;
	}

	public String getOfferDescriptionString() {
		return offerDescriptionString;
	}

	public long getOfferEndTimeMillis() {
		return offerEndTimeMillis;
	}

	public String getOfferValidityText() {
		return offerValidityText;
	}

	public String getPromoType() {
		return promoType;
	}

	public String getResultIcon() {
		return resultIcon;
	}

	public String getResultValue() {
		return resultValue;
	}

	public String getRewardIcon() {
		return rewardIcon;
	}

	public String getRewardValue() {
		return rewardValue;
	}

	public SalesResponseDTO getSalesResponseDTO() {
		return salesResponseDTO;
	}

	public ScratchCardProductResponse getScratchCardProductResponse() {
		return scratchCardProductResponse;
	}

	public String getShareMessage() {
		return shareMessage;
	}

	public HomeDataActionType getType() {
		return type;
	}

	public void setAmountDiscount(double amountDiscount) {
		this.amountDiscount = amountDiscount;
	}

	public void setBannerUrls(Set<String> bannerUrls) {
		this.bannerUrls = bannerUrls;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public void setCardStatus(CardStatus cardStatus) {
		this.cardStatus = cardStatus;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setDataMap(Map<String, String> dataMap) {
		this.dataMap = dataMap;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemIds(ArrayList<String> itemIds) {
		this.itemIds = itemIds;
	}

	public void setMiniAppModel(MiniAppModel miniAppModel) {
		this.miniAppModel = miniAppModel;
	}

	public void setOfferDescription(String offerDescription) {
		this.offerDescription = offerDescription;
	}

	public void setOfferDescriptionString(String offerDescriptionString) {
		this.offerDescriptionString = offerDescriptionString;
	}

	public void setOfferEndTimeMillis(long offerEndTimeMillis) {
		this.offerEndTimeMillis = offerEndTimeMillis;
	}

	public void setOfferValidityText(String offerValidityText) {
		this.offerValidityText = offerValidityText;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public void setResultIcon(String resultIcon) {
		this.resultIcon = resultIcon;
	}

	public void setResultValue(String resultValue) {
		this.resultValue = resultValue;
	}

	public void setRewardIcon(String rewardIcon) {
		this.rewardIcon = rewardIcon;
	}

	public void setRewardValue(String rewardValue) {
		this.rewardValue = rewardValue;
	}

	public void setSalesResponseDTO(SalesResponseDTO salesResponseDTO) {
		this.salesResponseDTO = salesResponseDTO;
	}

	public void setScratchCardProductResponse(ScratchCardProductResponse scratchCardProductResponse) {
		this.scratchCardProductResponse = scratchCardProductResponse;
	}

	public void setShareMessage(String shareMessage) {
		this.shareMessage = shareMessage;
	}

	public void setType(HomeDataActionType type) {
		this.type = type;
	}

}
