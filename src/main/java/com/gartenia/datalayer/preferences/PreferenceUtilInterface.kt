/*
 * Declares read-write properties for persisted app flags, identifiers, reminder id sets and
 * notification timestamps.
 */
package com.gartenia.datalayer.preferences

interface PreferenceUtilInterface {
    var userCreated: Boolean
    var alarmInfos: Set<String>?
    var uuid: String
    var appNotUsedReminderInfos: Set<String>?
    var lastOneWeek5ExercisesNotificationDate: Long
    var lastTwoWeekOver10ExercisesNotificationDate: Long
}
