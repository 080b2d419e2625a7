/*
 * Bundles whether the vitals tile shows, whether updated vitals are needed, and the next
 * notification date.
 */
package com.gartenia.datalayer.models.configs

data class VitalsConfigModel(
    val showVitalsTile: Boolean,
    val isUpdatedVitalsNeeded: Boolean,
    val dateForNextNotification: Long
) {

    companion object {
        const val HOURS_BETWEEN_VITALS_TILE = 20
        const val DAYS_BETWEEN_VITALS_NOTIFICATION = 30
    }
}
