/*
 * Describes one merchandise carousel: its id, a click link and the product list shown in it, with
 * getters and setters only.
 */
package com.elrevik.common.models.app_home;

import java.io.Serializable;
import java.util.List;

public class TrendingMerchandiseProductsResponseWrapper implements Serializable {
    private String clickUrl;
    private Long merchandiseId;
    /**
     * The getter returns the stored list itself, so changes a caller makes to it show up in this
     * object.
     */
    private List<ProductDTO> merchandiseProductDTOs;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public Long getMerchandiseId() {
        return this.merchandiseId;
    }

    public List<ProductDTO> getMerchandiseProductDTOs() {
        return this.merchandiseProductDTOs;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setMerchandiseProductDTOs(List<ProductDTO> list) {
        this.merchandiseProductDTOs = list;
    }
}
