package com.elrevik.common.models.chat.model.channel_model

import com.elrevik.common.models.BaseModel
import t7.b_2

/**
 * data is nullable, so callers must handle a response with no category list before iterating.
 */
data class WrapperChannelListModel(

        @b_2("data")
        var data: List<WrapperCategoryList>?

) : BaseModel()
