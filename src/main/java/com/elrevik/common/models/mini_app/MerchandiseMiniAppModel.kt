/*
 * Serializable record that pairs an id and an optional image and event name with a MiniAppModel.
 */
package com.elrevik.common.models.mini_app

import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.HomeDataActionType

import java.io.Serializable

/**
 * dataMap, type and className are var and default to null.
 */
data class MerchandiseMiniAppModel(
    val id:Int,
    val imageURL:String?,
    val eventName : String?,
    val application : MiniAppModel,
    var dataMap: Map<String, String>? = null,
    var type: HomeDataActionType? = null,
    var className: String? = null
) : Serializable
