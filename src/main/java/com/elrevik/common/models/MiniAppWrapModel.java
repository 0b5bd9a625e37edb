package com.elrevik.common.models;

import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the mini apps screens: exactly one of its parts is set (a mini app, a
 * spotlight or recent mini app, a category header, a grid of mini apps, the merchandise carousel or
 * the scratch card list), and the row type follows from which.
 */
public class MiniAppWrapModel implements Serializable {

    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;

    @SerializedName("spotlightMiniApp")
    private MiniAppModel spotlightMiniApp;

    @SerializedName("recentDaldeNix")
    private MiniAppModel recentDaldeNix;

    @SerializedName("categoryModel")
    private OneAppCategoryModel categoryModel;

    @SerializedName("gridDaldeNix")
    private ArrayList<MiniAppModel> gridDaldeNix;

    @SerializedName("recentGridMiniAppModel")
    private List<MiniAppModel> recentGridMiniAppModel;

    @SerializedName("merchandiseMiniAppModel")
    private List<MerchandiseMiniAppModel> merchandiseMiniAppModel;

    @SerializedName("scratchCardList")
    private AppHomeDTO scratchCardList;

    @SerializedName("toShowProgressOverlay")
    private boolean toShowProgressOverlay;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public MiniAppModel getSpotlightMiniApp() {
        return spotlightMiniApp;
    }

    public void setSpotlightMiniApp(MiniAppModel spotlightMiniApp) {
        this.spotlightMiniApp = spotlightMiniApp;
    }

    public MiniAppModel getRecentDaldeNix() {
        return recentDaldeNix;
    }

    public void setRecentDaldeNix(MiniAppModel recentDaldeNix) {
        this.recentDaldeNix = recentDaldeNix;
    }

    public OneAppCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(OneAppCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public ArrayList<MiniAppModel> getGridDaldeNix() {
        return gridDaldeNix;
    }

    public void setGridDaldeNix(ArrayList<MiniAppModel> gridDaldeNix) {
        this.gridDaldeNix = gridDaldeNix;
    }

    public List<MiniAppModel> getRecentGridMiniAppModel() {
        return recentGridMiniAppModel;
    }

    public void setRecentGridMiniAppModel(List<MiniAppModel> recentGridMiniAppModel) {
        this.recentGridMiniAppModel = recentGridMiniAppModel;
    }

    public List<MerchandiseMiniAppModel> getMerchandiseMiniAppModel() {
        return merchandiseMiniAppModel;
    }

    public void setMerchandiseMiniAppModel(List<MerchandiseMiniAppModel> merchandiseMiniAppModel) {
        this.merchandiseMiniAppModel = merchandiseMiniAppModel;
    }

    public AppHomeDTO isScratchCardList() {
        return scratchCardList;
    }

    public void setScratchCardList(AppHomeDTO scratchCardList) {
        this.scratchCardList = scratchCardList;
    }

    public boolean getToShowProgressOverlay() {
        return toShowProgressOverlay;
    }

    public void setToShowProgressOverlay(boolean toShowProgressOverlay) {
        this.toShowProgressOverlay = toShowProgressOverlay;
    }
}
