/*
 * Declares the server endpoints under PayBoard/rest as a Retrofit interface; each method only
 * returns a Call, which the caller must execute or enqueue. Most calls yield raw ResponseBody and
 * leave parsing to callers, while getHomeFeed is typed as HomeFeedResponse. That typed call needs
 * a matching converter on the Retrofit instance. Path arguments fill the braced segments, and
 * Query arguments become URL parameters.
 */
package com.garrolix.base.rest

import com.garrolix.base.models.FeedDataModels.HomeFeedResponse
import com.garrolix.base.models.PBEventModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IaApiService {
    @GET("PayBoard/rest/application/categorySpecific/{type}")
    fun getDaldeNixCategorySpecific(@Path("type") type: Int): Call<ResponseBody>

    @GET("PayBoard/rest/withdrawal/terms-conditions")
    fun getWithdrawTnC(@Query("lang") languageCode: String): Call<ResponseBody>

    /**
     * Pages the history, e.g. startIndex=20 and count=10 append "?type=…&startIndex=20&count=10".
     */
    @GET("PayBoard/rest/user/walletHistory")
    fun getWalletHistoryTransactions(
            @Query("type") walletType: Int,
            @Query("startIndex") startIndex: Int,
            @Query("count") count: Int): Call<ResponseBody>

    /**
     * The only POST; the converter serializes the model as the request body.
     */
    @POST("PayBoard/rest/aws/firePBEvent")
    fun firePbEvent(@Body pbEventModel: PBEventModel): Call<ResponseBody>

    @GET("PayBoard/rest/user/fetchHomeFeeds")
    fun getHomeFeed(): Call<HomeFeedResponse>

    @GET("PayBoard/rest/user/notification-feeds-lite")
    fun getFeedsLiteForDashBoard(): Call<ResponseBody>

    @GET("PayBoard/rest/application/track/{appId}")
    fun submitClickTrackOnServer(@Path("appId") appId: Long): Call<ResponseBody>

    /**
     * Both favourite calls are GETs that differ only in the path segment, with appId filling {id}.
     */
    @GET("PayBoard/rest/user/favourite/app/{id}")
    fun markFavourite(@Path("id") appId: Long): Call<ResponseBody>

    @GET("PayBoard/rest/user/unFavourite/app/{id}")
    fun markUnFavourite(@Path("id") appId: Long): Call<ResponseBody>
}
