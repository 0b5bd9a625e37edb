/*
 * Holds the display data for one product in a sale listing: image, name, sale window, rating,
 * prices, discount and cashback texts, share and click links, count texts, feature flags and an
 * optional MiniAppModel. Apart from avgRating and totalRating, each value is a String or a boxed
 * Boolean, so prices, counts and times are stored as already-formatted text and any arithmetic
 * needs parsing first. The class does no validation or derivation, and each getter returns exactly
 * what its setter stored. SalesListing and WraperSaleListResponse carry lists of it, and under
 * Java serialization its fields, including miniAppModel, are written with it.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;

public class SaleProductDTO implements Serializable {

    private String displayImage;
    private String productName;
    /**
     * Stored as text in whatever format the caller chose, so comparing or ordering sale windows
     * needs parsing first, since string order need not match time order.
     */
    private String startTime;
    private String endTime;
    private String saleType;
    /**
     * Primitive float that defaults to 0, so an unset rating cannot be told apart from a real
     * zero.
     */
    private float avgRating;
    /**
     * Primitive int with the same 0 default as avgRating.
     */
    private int totalRating;
    /**
     * Text here, while PricingDTO.sellingPrice is a Double, so moving a value between the two
     * needs parsing or formatting.
     */
    private String sellingPrice;
    private String categoryId;
    private String setSize;
    private String minPurchased;
    private String markedPrice;
    private String saleReferenceID;
    /**
     * Stored as given; it is not derived here from markedPrice and sellingPrice.
     */
    private String discountPercentage;
    private String groupPrice;
    private String peopleBought;
    private String cashBackMessage;
    private String cashBackIcon;
    private String clickUrl;
    private String shareMessage;
    private String shareMessageUrl;
    /**
     * Boxed Booleans in this class default to null, not false, so unboxing one that was never set
     * throws NullPointerException.
     */
    private Boolean masterSeller;
    /**
     * The field has an is prefix, but its accessors are getB2bProduct and setB2bProduct, so bean
     * introspection names the property b2bProduct; isUpvoteEnabled likewise becomes upvoteEnabled.
     */
    private Boolean isB2bProduct;
    /**
     * upvote, commentCount, viewersCount, ordersCount and peopleBought are Strings, so they must
     * be parsed before any numeric comparison.
     */
    private String upvote;
    private Boolean isUpvoteEnabled;
    private Boolean treatShipmentCostSeparate;
    private String commentCount;
    private Boolean showChatwithSeller;
    private Boolean showAddToShop;
    private String viewersCount;
    private String ordersCount;

    private String detailUrl;
    /**
     * Java serialization of this object works only if this MiniAppModel is itself serializable or
     * the field is null.
     */
    private MiniAppModel miniAppModel;

    /**
     * Set separately from peopleBought; neither value is built from the other here.
     */
    private String displayBoughtMessage;

    /**
     * Returns the primitive, so it is never null.
     */
    public float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSetSize() {
        return setSize;
    }

    public void setSetSize(String setSize) {
        this.setSize = setSize;
    }

    public String getMinPurchased() {
        return minPurchased;
    }

    public void setMinPurchased(String minPurchased) {
        this.minPurchased = minPurchased;
    }

    public String getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(String markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getSaleReferenceID() {
        return saleReferenceID;
    }

    public void setSaleReferenceID(String saleReferenceID) {
        this.saleReferenceID = saleReferenceID;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getPeopleBought() {
        return peopleBought;
    }

    public void setPeopleBought(String peopleBought) {
        this.peopleBought = peopleBought;
    }

    public String getCashBackMessage() {
        return cashBackMessage;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public String getCashBackIcon() {
        return cashBackIcon;
    }

    public void setCashBackIcon(String cashBackIcon) {
        this.cashBackIcon = cashBackIcon;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareMessageUrl() {
        return shareMessageUrl;
    }

    public void setShareMessageUrl(String shareMessageUrl) {
        this.shareMessageUrl = shareMessageUrl;
    }

    public Boolean getMasterSeller() {
        return masterSeller;
    }

    public void setMasterSeller(Boolean masterSeller) {
        this.masterSeller = masterSeller;
    }

    public Boolean getB2bProduct() {
        return isB2bProduct;
    }

    public void setB2bProduct(Boolean b2bProduct) {
        this.isB2bProduct = b2bProduct;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public String getUpvote() {
        return upvote;
    }

    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getViewersCount() {
        return viewersCount;
    }

    public void setViewersCount(String viewersCount) {
        this.viewersCount = viewersCount;
    }

    public String getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(String ordersCount) {
        this.ordersCount = ordersCount;
    }

    public Boolean getTreatShipmentCostSeparate() {
        return treatShipmentCostSeparate;
    }

    public void setTreatShipmentCostSeparate(Boolean treatShipmentCostSeparate) {
        this.treatShipmentCostSeparate = treatShipmentCostSeparate;
    }

    public Boolean getUpvoteEnabled() {
        return isUpvoteEnabled;
    }

    public void setUpvoteEnabled(Boolean upvoteEnabled) {
        this.isUpvoteEnabled = upvoteEnabled;
    }

    public Boolean getShowChatwithSeller() {
        return showChatwithSeller;
    }

    public void setShowChatwithSeller(Boolean showChatwithSeller) {
        this.showChatwithSeller = showChatwithSeller;
    }

    public Boolean getShowAddToShop() {
        return showAddToShop;
    }

    public void setShowAddToShop(Boolean showAddToShop) {
        this.showAddToShop = showAddToShop;
    }

    public String getDisplayBoughtMessage() {
        return displayBoughtMessage;
    }

    public void setDisplayBoughtMessage(String displayBoughtMessage) {
        this.displayBoughtMessage = displayBoughtMessage;
    }
}
