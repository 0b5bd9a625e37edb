/*
 * Describes a product promoted with a post: product and video links, name, selling price and mrp,
 * a sale reference id, a list of images, a mini-app model and a sandook flag. Each accessor gets
 * or sets one field with no checks, and the fields are declared among the accessors.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;
import java.util.List;

public class ProductVideoAdDTO  implements Serializable{
    public boolean isSandook() {
        return isSandook;
    }

    public void setSandook(boolean sandook) {
        isSandook = sandook;
    }

    private boolean isSandook;

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    /**
     * Prices are boxed Double, so either can be null when it was not set; check before comparing
     * or unboxing.
     */
    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVidoeURL() {
        return vidoeURL;
    }

    public void setVidoeURL(String vidoeURL) {
        this.vidoeURL = vidoeURL;
    }

    private String productURL;
    private String vidoeURL;
    private String name;
    private Double sellingPrice;
    private Double mrp;
    private String saleReferenceId;

    public String getSaleReferenceId() {
        return saleReferenceId;
    }

    public void setSaleReferenceId(String saleReferenceId) {
        this.saleReferenceId = saleReferenceId;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public List<ItemMediaDTO> getImages() {
        return images;
    }

    public void setImages(List<ItemMediaDTO> images) {
        this.images = images;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    /**
     * getImages returns this list itself, so a caller's changes to it show here.
     */
    private List<ItemMediaDTO> images;
    private MiniAppModel miniAppModel;
}
