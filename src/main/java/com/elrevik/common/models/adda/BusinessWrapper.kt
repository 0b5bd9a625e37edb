/*
 * Wraps the list of business entries found under the JSON key "data" in one Serializable object.
 */
package com.elrevik.common.models.adda

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BusinessWrapper(
    @SerializedName("data") var data: ArrayList<BusinessListNew>
) : Serializable{

}
