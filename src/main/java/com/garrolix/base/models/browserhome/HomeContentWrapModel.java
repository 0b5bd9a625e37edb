/*
 * Holds one home-screen entry: a BrowserHomeItemType tag plus slots for each possible payload,
 * such as a permission type, weather data, a carousel, mini-app lists or feed items. Callers set
 * the tag and the matching payload through setters and read them back through getters. Nothing
 * links the tag to the slots, so a reader should check the tag before picking a getter and expect
 * null in every slot not set. The class only stores references, with no copying or validation.
 */
package com.garrolix.base.models.browserhome;

import com.elrevik.common.models.HomeFeedLiteDto;
import com.elrevik.common.models.PermissionType;
import com.elrevik.common.models.WeatherDto;
import com.elrevik.common.models.carousel_product.CarouselProductListingResponse;
import com.elrevik.common.models.carousels.CarouselReponse;
import com.elrevik.common.models.SwipeMiniAppModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance needs the object in every non-null field to be Serializable as
 * well, or writing throws NotSerializableException.
 */
public class HomeContentWrapModel implements Serializable
{


    /**
     * Chooses which of the payload fields below is meant to be read; it stays null until
     * setBrowserHomeItemType is called.
     */
    BrowserHomeItemType browserHomeItemType;
    PermissionType permissionType;
    WeatherDto weatherDto;
    CarouselReponse carouselReponse;
    List<SwipeMiniAppModel> miniAppModels;
    /**
     * Both a list and a single feed item exist; either, both or neither may be set, because no
     * setter clears the other.
     */
    List<HomeFeedLiteDto> homeFeedLiteDtos;
    HomeFeedLiteDto homeFeedLiteDto;
    CarouselProductListingResponse carouselProductListingResponse;


    public BrowserHomeItemType getBrowserHomeItemType()
    {
        return browserHomeItemType;
    }

    public void setBrowserHomeItemType(BrowserHomeItemType browserHomeItemType)
    {
        this.browserHomeItemType = browserHomeItemType;
    }


    public PermissionType getPermissionType()
    {
        return permissionType;
    }

    public void setPermissionType(PermissionType permissionType)
    {
        this.permissionType = permissionType;
    }

    public WeatherDto getWeatherDto()
    {
        return weatherDto;
    }

    public void setWeatherDto(WeatherDto weatherDto)
    {
        this.weatherDto = weatherDto;
    }

    public CarouselReponse getCarouselReponse()
    {
        return carouselReponse;
    }

    public void setCarouselReponse(CarouselReponse carouselReponse)
    {
        this.carouselReponse = carouselReponse;
    }

    public List<SwipeMiniAppModel> getMiniAppModels()
    {
        // Returns the stored list itself, so changes made through it show up in this model.
        return miniAppModels;
    }

    public void setMiniAppModels(List<SwipeMiniAppModel> miniAppModels)
    {
        this.miniAppModels = miniAppModels;
    }

    public List<HomeFeedLiteDto> getHomeFeedLiteDtos()
    {
        return homeFeedLiteDtos;
    }

    public void setHomeFeedLiteDtos(List<HomeFeedLiteDto> homeFeedLiteDtos)
    {
        this.homeFeedLiteDtos = homeFeedLiteDtos;
    }

    public HomeFeedLiteDto getHomeFeedLiteDto()
    {
        return homeFeedLiteDto;
    }

    public void setHomeFeedLiteDto(HomeFeedLiteDto homeFeedLiteDto)
    {
        this.homeFeedLiteDto = homeFeedLiteDto;
    }

    public CarouselProductListingResponse getCarouselProductListingResponse()
    {
        return carouselProductListingResponse;
    }

    public void setCarouselProductListingResponse(CarouselProductListingResponse carouselProductListingResponse)
    {
        this.carouselProductListingResponse = carouselProductListingResponse;
    }
}
