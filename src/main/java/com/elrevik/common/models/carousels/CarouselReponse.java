/*
 * Serializable holder for a list of carousel items; the list is stored and returned by reference
 * and is null until set.
 */
package com.elrevik.common.models.carousels;

import java.io.Serializable;
import java.util.List;

public class CarouselReponse implements Serializable {

    List<CarouselDto> carousalItems;

    public List<CarouselDto> getCarousalItems() {
        return carousalItems;
    }

    public void setCarousalItems(List<CarouselDto> carousalItems) {
        this.carousalItems = carousalItems;
    }
}
