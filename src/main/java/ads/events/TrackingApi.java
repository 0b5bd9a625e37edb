package ads.events;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit endpoints for click and impression tracking and for fetching ads for a unit.
 */
public interface TrackingApi {

    /**
     * <p>
     * click reporting to backend
     *
     * @param unitIdentifier      : unique id of the unit, the ad comes from
     * @param userfingerPrint     : an identifier of the click tracking user
     * @param operatingSystem     : name of OS
     * @param device              : type of device
     * @param impressionViewedId  : impressionViewedId will be generated from impression tracking API
     * @return : status of this click tracking request
     */
    @GET( "campaign/click-tracking" )
    Call<String> reportClick( @Query( "campaignIdentifier" ) String campaignIdentifier,
                              @Query( "userfingerPrint" ) String userfingerPrint,
                              @Query( "unitIdentifier" ) String unitIdentifier,
                              @Query( "operatingSystem" ) String operatingSystem,
                              @Query( "device" ) String device,
                              @Query( "pincode" ) String pincode,
                              @Query( "name" ) String name,
                              @Query( "phoneNumber" ) String mobile,
                              @Query( "pbUserId" ) String userId,
                              @Query( "impressionViewedId" ) String impressionViewedId);


    /**
     * <p>
     * impression reporting to backend
     *
     * @param encryptedAdId       : an ad id of the ad
     * @param userfingerPrint:    an identifier of the click tracking user
     * @param unitIdentifier      : unique id of the unit, the ad comes from
     * @param operatingSystem     : name of OS
     * @param device              : type of device
     */
    @GET( "campaign/impression-viewed/{encryptedCampaignId}/{userFingerPrint}" )
    Call<ResponseBody> reportImpressionViewed( @Path( "encryptedCampaignId" ) String encryptedAdId,
                                               @Path( "userFingerPrint" ) String userfingerPrint,
                                               @Query( "unitIdentifier" ) String unitIdentifier,
                                               @Query( "operatingSystem" ) String operatingSystem,
                                               @Query( "device" ) String device,
                                               @Query( "pincode" ) String pincode,
                                               @Query( "name" ) String name,
                                               @Query( "phoneNumber" ) String mobile,
                                               @Query( "pbUserId" ) String userId);


    /**
     * <p>
     * Fetch campaign id details to backend
     *
     * @param unitIdentifier      : unique id of the unit, the ad comes from
     * @param userfingerPrint     : an identifier of the ad user
     * @param operatingSystem     : name of OS
     * @param device              : type of device
     */
    @GET( "campaign/process-ads/{adUnitId}" )
    Call<ResponseBody> processAds( @Path( "adUnitId" ) String unitIdentifier,
                                   @Query( "userfingerPrint" ) String userfingerPrint,
                                   @Query( "operatingSystem" ) String operatingSystem,
                                   @Query( "device" ) String device,
                                   @Query( "pincode" ) String pincode,
                                   @Query( "name" ) String name,
                                   @Query( "phoneNumber" ) String mobile,
                                   @Query( "pbUserId" ) String userId);

}
