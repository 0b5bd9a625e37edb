/*
 * Holds one Double total of daily-task earnings, extending BaseModel.
 */
package com.elrevik.common.models.dailytask

import com.elrevik.common.models.BaseModel

data class DailyTaskClaimResponse(val totalEarningFromDailyTask: Double):BaseModel()
