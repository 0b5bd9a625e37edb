/*
 * Describes one product listing for display: identity, price, stock and order limits, the seller
 * as a SellerLiteDTO, and a MiniAppModel link. Each getter returns its field as stored and each
 * setter replaces it, with no checks or conversion between fields. Most numeric values, such as
 * prices and quantities, are kept as Strings, and the flags are boxed Booleans, so null means a
 * value was never supplied.
 */
package com.elrevik.common.models.localmall;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;
import java.util.List;

public class ProductListingDTOs implements Serializable {

    private String productId;
    private String sellerItemRelationshipId;
    private String productName;
    /**
     * Order limits are Strings; parse them before comparing, since string order puts "10" before
     * "9".
     */
    private String maxOrderableQuantity;
    private String minOrderableQuantity;
    /**
     * mrp and sellingPrice are both text, so any discount shown must be computed after parsing;
     * nothing here checks that sellingPrice is at most mrp.
     */
    private String mrp;
    private String sellingPrice;
    private String cashBackAmount;
    private String categoryId;
    private String displayImage;
    private String discountPercentage;
    private String priceHideDisplayString;
    /**
     * The field keeps the is prefix while its accessors drop it, so a field-based JSON mapper such
     * as Gson uses the key isAddedToMyShop, not addedToMyShop.
     */
    private Boolean isAddedToMyShop;
    private SellerLiteDTO sellerLiteDTO;
    /**
     * Elements are typed as Object, so a reader must check each element's runtime type before
     * casting; the list is null until set.
     */
    private List<Object> displayMessageDTOs = null;
    private String clickUrl;
    private Double averageRating;
    /**
     * availableQuantity is text like the order limits, so checking a requested quantity against it
     * means parsing both values first.
     */
    private String availableQuantity;
    private String minOrderAmount;
    private String productDescription;
    private String gmallProductId;
    /**
     * Boxed flags: testing one directly in an if unboxes it and throws NullPointerException when
     * it is null, so compare with Boolean.TRUE instead.
     */
    private Boolean showPrice;
    private Boolean inStock;
    /**
     * availableOnPincode and inStock are independent flags; nothing here derives one from the
     * other.
     */
    private Boolean availableOnPincode;
    private MiniAppModel miniAppModel;

    public Boolean getAddedToMyShop() {
        return isAddedToMyShop;
    }

    public Boolean getAvailableOnPincode() {
        return availableOnPincode;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * Returns the boxed Double, so a product without a rating gives null.
     */
    public Double getAverageRating() {
        return averageRating;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public List<Object> getDisplayMessageDTOs() {
        return displayMessageDTOs;
    }

    public String getGmallProductId() {
        return gmallProductId;
    }

    public Boolean getInStock() {
        return inStock;
    }

    public String getMaxOrderableQuantity() {
        return maxOrderableQuantity;
    }

    public String getMinOrderAmount() {
        return minOrderAmount;
    }

    public String getMinOrderableQuantity() {
        return minOrderableQuantity;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceHideDisplayString() {
        return priceHideDisplayString;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellerItemRelationshipId() {
        return sellerItemRelationshipId;
    }

    public SellerLiteDTO getSellerLiteDTO() {
        return sellerLiteDTO;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public Boolean getShowPrice() {
        return showPrice;
    }

    public void setAddedToMyShop(Boolean addedToMyShop) {
        isAddedToMyShop = addedToMyShop;
    }

    public void setAvailableOnPincode(Boolean availableOnPincode) {
        this.availableOnPincode = availableOnPincode;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    /**
     * Takes a primitive double, so it always stores a non-null boxed value; this setter cannot put
     * the rating back to null.
     */
    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getDisplayMessageDTOs.
     */
    public void setDisplayMessageDTOs(List<Object> displayMessageDTOs) {
        this.displayMessageDTOs = displayMessageDTOs;
    }

    public void setGmallProductId(String gmallProductId) {
        this.gmallProductId = gmallProductId;
    }

    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    public void setMaxOrderableQuantity(String maxOrderableQuantity) {
        this.maxOrderableQuantity = maxOrderableQuantity;
    }

    public void setMinOrderAmount(String minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setMinOrderableQuantity(String minOrderableQuantity) {
        this.minOrderableQuantity = minOrderableQuantity;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPriceHideDisplayString(String priceHideDisplayString) {
        this.priceHideDisplayString = priceHideDisplayString;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellerItemRelationshipId(String sellerItemRelationshipId) {
        this.sellerItemRelationshipId = sellerItemRelationshipId;
    }

    public void setSellerLiteDTO(SellerLiteDTO sellerLiteDTO) {
        this.sellerLiteDTO = sellerLiteDTO;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShowPrice(Boolean showPrice) {
        this.showPrice = showPrice;
    }
}
