/*
 * Holds one business entry that Gson maps to and from JSON, each property bound to its key by
 * @SerializedName; all are nullable vars with null, false or 0.0 as defaults.
 */
package com.elrevik.common.models.adda

import com.google.gson.annotations.SerializedName
import com.elrevik.common.models.chat.model.PayItemMarker
import java.io.Serializable

/**
 * Subclasses PayItemMarker and is Serializable, so an entry can travel as a whole object.
 */
data class BusinessListNew(
    @SerializedName("upiId")var upiId: String? = null,
    @SerializedName("amount") var amount : Double? = null,
    @SerializedName("merchant")var merchant : String? = null,
    @SerializedName("merchantImageUrl")var merchantImageUrl : String? = null,
    @SerializedName("price")var price : Double? = null,
    @SerializedName("ownerName")var ownerName : String? = null,
    @SerializedName("ownershipExpiry")var ownershipExpiry : Long? = null,/*timestamp*/
    @SerializedName("isListedForSale")var isListedForSale : Boolean? = false,
    @SerializedName("roviIncome")var roviIncome : Double? = null,
    @SerializedName("isRoviOwner")var isRoviOwner : Boolean? = false,
    @SerializedName("avgAmount")var avgAmount : Double?=0.0,
    @SerializedName("transactionId")var transactionId: String? = null
    ) : PayItemMarker(),Serializable{

}
