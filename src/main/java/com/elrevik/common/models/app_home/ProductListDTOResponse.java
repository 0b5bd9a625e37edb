package com.elrevik.common.models.app_home;

import com.elrevik.common.models.DynamicClickModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An asynchronous home card's content: its products or games, the header entries and the
 * view-all URL.
 */
public class ProductListDTOResponse implements Serializable {

    @SerializedName("productListingDTOs")
    private List<ProductListDTO> productListingDTOs;

    @SerializedName("games")
    private List<TrendingGame> games;

    @SerializedName("headerDataMap")
    private LinkedHashMap<String, DynamicClickModel> headerDataMap;

    @SerializedName("clickUrl")
    private String clickUrl;

    @SerializedName("viewAllUrl")
    private String viewAllUrl;

    public List<ProductListDTO> getProductListingDTOs() {
        return productListingDTOs;
    }

    public void setProductListingDTOs(List<ProductListDTO> productListingDTOs) {
        this.productListingDTOs = productListingDTOs;
    }

    public List<TrendingGame> getGames() {
        return games;
    }

    public void setGames(List<TrendingGame> games) {
        this.games = games;
    }

    public LinkedHashMap<String, DynamicClickModel> getHeaderDataMap() {
        return headerDataMap;
    }

    public void setHeaderDataMap(LinkedHashMap<String, DynamicClickModel> headerDataMap) {
        this.headerDataMap = headerDataMap;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getViewAllUrl() {
        return viewAllUrl;
    }

    public void setViewAllUrl(String viewAllUrl) {
        this.viewAllUrl = viewAllUrl;
    }
}
