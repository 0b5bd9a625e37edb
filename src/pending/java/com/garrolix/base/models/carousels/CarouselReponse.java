/*
 * Serializable holder for a list of CarouselDto items; the list starts null and the getter returns
 * the stored list itself.
 */
package com.garrolix.base.models.carousels;

import java.io.Serializable;
import java.util.List;

public class CarouselReponse implements Serializable
{
    List<CarouselDto> carousalItems;

    public List<CarouselDto> getCarousalItems()
    {
        return carousalItems;
    }

    public void setCarousalItems(List<CarouselDto> carousalItems)
    {
        this.carousalItems = carousalItems;
    }
}
