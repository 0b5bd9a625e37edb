package com.app.common.network;

import com.elrevik.common.models.chat.model.ShoppingGroupMembersReq;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The shopping group endpoints of the group-buy service (ShoppingGroupDetailsDialog). */
public interface ShoppingGroupService {

    /** One page of a shopping group's members: a JSON array of ShoppingGroupMembers. */
    @POST("https://shop-api.example/groupShoppingService/fetch-shopping-group-members")
    Call<ResponseBody> getShoppingGroupMembers(@Body ShoppingGroupMembersReq shoppingGroupMembersReq);
}
