/*
 * Wraps a list of merchandise banners in one reply.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class MerchandiseBannerDTOResponse implements Serializable {

    /**
     * Null until set or filled, so check it before iterating; the setter keeps the caller's list
     * itself rather than a copy.
     */
    private List<MerchandiseBannerDTO> merchandiseBannerDTOs = null;

    public List<MerchandiseBannerDTO> getMerchandiseBannerDTOs() {
        return merchandiseBannerDTOs;
    }

    public void setMerchandiseBannerDTOs(List<MerchandiseBannerDTO> merchandiseBannerDTOs) {
        this.merchandiseBannerDTOs = merchandiseBannerDTOs;
    }
}
