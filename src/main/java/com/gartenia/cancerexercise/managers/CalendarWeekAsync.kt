/*
 * Computes on the Default dispatcher the full weeks between the user's plan start date and a given
 * time, using DateUtil.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.utils.DateUtil
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.calendarWeekAsync(
    localUser: UserModel,
    nowTime: Date?
) = async(Dispatchers.Default) {
    // A null nowTime makes !! throw, so the Deferred completes with that exception instead of a
    // value.
    return@async DateUtil.getFullWeeks(localUser.planStartDate, nowTime!!)
}
