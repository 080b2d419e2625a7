/*
 * Derives the vitals config from all logged vitals. Error and Loading are re-wrapped and passed
 * on. Each Success picks the newest vital by date and hands it to shouldShowVitalsTile. When no
 * vitals exist, both flags are true and the reminder is one hour ahead.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.VitalsConfigModel
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetVitalsConfigImpl(
    private val userVitalsRepository: UserVitalsRepository,
) : GetVitalsConfig {
    override fun invoke(): Flow<DataResource<VitalsConfigModel>> = flow {
        userVitalsRepository.getAllVitals().collect { resource ->
            when (resource) {
                is DataResource.Error -> emit(DataResource.Error(resource.throwable, resource.code))
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> {
                    // This is null only when the list is empty.
                    val mostRecentVital = resource.data.maxByOrNull { it.date }
                    val config = mostRecentVital?.let { vital -> shouldShowVitalsTile(vital.date) }
                        ?: VitalsConfigModel(true, true, Calendar.getInstance().let {
                            it.add(Calendar.HOUR, 1)
                            it.timeInMillis
                        })
                    emit(DataResource.Success(config))
                }
            }
        }
    }

    internal fun shouldShowVitalsTile(lastVitals: Date): VitalsConfigModel {
        val now = Calendar.getInstance().time

        val nextDateLoggedCalendar = Calendar.getInstance()
        nextDateLoggedCalendar.time = lastVitals
        // Example: vitals logged 31 days ago give a due date one day in the past, so showVitals is
        // true; 29 days ago gives false.
        nextDateLoggedCalendar.add(Calendar.DATE, 30)

        val nextDateLoggedDate = nextDateLoggedCalendar.time
        val showVitals = nextDateLoggedCalendar.time.before(now)

        val nextReminderCalendar = Calendar.getInstance()
        nextReminderCalendar.time = lastVitals
        // Example: a log 21 hours old makes showReminder true, and one 19 hours old keeps it
        // false.
        nextReminderCalendar.add(Calendar.HOUR, 20)
        val showReminder = nextReminderCalendar.time.before(now)

        // The third value is the 30-day due date in epoch millis, not the 20-hour reminder time.
        return VitalsConfigModel(showReminder, showVitals, nextDateLoggedDate.time)
    }
}
