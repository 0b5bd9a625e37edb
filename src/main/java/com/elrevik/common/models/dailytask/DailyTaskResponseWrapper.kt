package com.elrevik.common.models.dailytask

import com.elrevik.common.models.BaseModel

import t7.b_2

/**
 * The list is read from the JSON key "data", not the property name.
 */
data class DailyTaskResponseWrapper(
    @b_2("data") val dailyTasksListResponse: DailyTasksListResponse
):BaseModel()
