/*
 * Groups merchandise home content into two lists, banner images and per-merchandise product
 * carousels, which are stored and returned exactly as given.
 */
package com.elrevik.common.models.app_home;

import com.elrevik.common.models.carousels.ImageCarouselDTO;

import java.io.Serializable;
import java.util.List;

public class MerchandiseResponseWrapper implements Serializable {
    private List<ImageCarouselDTO> merchandiseBannerDTOs;
    /**
     * Each element carries its own merchandise id, click link and product list; the list itself is
     * null until a setter fills it.
     */
    private List<TrendingMerchandiseProductsResponseWrapper> merchandiseCarouselProductDTOs;

    public List<ImageCarouselDTO> getMerchandiseBannerDTOs() {
        return this.merchandiseBannerDTOs;
    }

    public List<TrendingMerchandiseProductsResponseWrapper> getMerchandiseCarouselProductDTOs() {
        return this.merchandiseCarouselProductDTOs;
    }

    public void setMerchandiseBannerDTOs(List<ImageCarouselDTO> list) {
        this.merchandiseBannerDTOs = list;
    }

    public void setMerchandiseCarouselProductDTOs(List<TrendingMerchandiseProductsResponseWrapper> list) {
        this.merchandiseCarouselProductDTOs = list;
    }
}
