/*
 * Maps the response's "data" array to channel categories; the list is nullable when absent.
 */
package com.elrevik.common.models.chat.model.channel_model

import com.elrevik.common.models.BaseModel
import com.google.gson.annotations.SerializedName

data class WrapperChannelListModel(

        @SerializedName("data")
        var data: List<WrapperCategoryList>?

) : BaseModel()
