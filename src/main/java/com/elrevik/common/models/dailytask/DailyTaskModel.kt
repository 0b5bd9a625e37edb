/*
 * Describes one daily task as parsed from JSON, including its reward, linked mini app, action type
 * and display styling.
 */
package com.elrevik.common.models.dailytask

import com.elrevik.common.models.MiniAppModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON keys id, rewardType, rewardValue, application and taskType onto differently
 * named properties. Status is the only mutable field. As a plain class rather than a data class,
 * it compares by identity.
 */
class DailyTaskModel(
    @SerializedName("id")
    val taskId: Int,
    @SerializedName("rewardType")
    val walletType: String,
    @SerializedName("rewardValue")
    val rewardAmount: Double,
    val title: String? = null,
    val description: String? = null,
    var status: DailyTaskStatus?,
    @SerializedName("application")
    val miniAppModel: MiniAppModel? = null,
    @SerializedName("taskType")
    val actionType: DailyTaskAction? = null,
    val possibleMaxEarning: Double? = null,
    val needReCaptcha: Boolean? = null,
    val mediaURL: String? = null,
    val bgColor: String? = null,
    val titleTextColor: String? = null,
    val descriptionTextColor: String? = null,
    val clickUrl: String? = null,
    val buttonText: String?= null
) : Serializable
