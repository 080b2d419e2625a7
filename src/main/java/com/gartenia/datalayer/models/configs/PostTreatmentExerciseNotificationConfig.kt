/*
 * Pairs a scheduling flag with the next post-treatment exercise notification date.
 */
package com.gartenia.datalayer.models.configs

data class PostTreatmentExerciseNotificationConfig(val shouldScheduleNotification: Boolean, val nextNotificationDate: Long) {

}
