/*
 * Wraps the daily task list, which Gson reads from the JSON field named data.
 */
package com.elrevik.common.models.dailytask

import com.elrevik.common.models.BaseModel

import com.google.gson.annotations.SerializedName

data class DailyTaskResponseWrapper(
    @SerializedName("data") val dailyTasksListResponse: DailyTasksListResponse
):BaseModel()
