/*
 * Stores app flags, identifiers, reminder id sets and notification timestamps in one private
 * SharedPreferences file. Each property's getter reads the current value and its setter writes it
 * back with apply.
 */
package com.gartenia.datalayer.preferences

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PreferencesUtil @Inject constructor(@ApplicationContext private val applicationContext: Context) :
    PreferenceUtilInterface {
    /**
     * Opened once per instance in MODE_PRIVATE; every property below reads and writes this same
     * file.
     */
    private val prefs: SharedPreferences =
        applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override var userCreated: Boolean
        get() = prefs.getBoolean(ISUSERCREATED, false)
        set(isUserCreated) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // getter called right after the setter already sees the new value.
            prefs.edit().putBoolean(ISUSERCREATED, isUserCreated).apply()
        }

    override var alarmInfos: Set<String>?
        get() = prefs.getStringSet(ALARMIDS, emptySet<String>())
        set(alarmIds) {
            prefs.edit().putStringSet(ALARMIDS, alarmIds).apply();
        }

    override var uuid: String
        get() = prefs.getString(UUID, "").orEmpty()
        set(uuid) {
            prefs.edit().putString(UUID, uuid).apply();
        }
    override var appNotUsedReminderInfos: Set<String>?
        get() = prefs.getStringSet(APP_NOT_USED_REMINDER_IDS, emptySet())
        set(ids) {
            prefs.edit().putStringSet(APP_NOT_USED_REMINDER_IDS, ids).apply()
        }

    override var lastOneWeek5ExercisesNotificationDate: Long
        get() = prefs.getLong(LAST_ONE_WEEK_FIVE_EXERCISES_NOTIFICATION_DATE, 0)
        set(date) {
            prefs.edit().putLong(LAST_ONE_WEEK_FIVE_EXERCISES_NOTIFICATION_DATE, date).apply()
        }

    override var lastTwoWeekOver10ExercisesNotificationDate: Long
        get() = prefs.getLong(LAST_TWO_WEEK_OVER_TEN_EXERCISES_NOTIFICATION_DATE, 0)
        set(date) {
            prefs.edit().putLong(LAST_TWO_WEEK_OVER_TEN_EXERCISES_NOTIFICATION_DATE, date).apply()
        }


    companion object {
        /**
         * Name of the preferences file; changing it or any key below leaves values stored under
         * the old name unread.
         */
        private const val PREFERENCES: String = "app_preferences"
        private const val ISUSERCREATED: String = "is_user_created"
        private const val ALARMIDS: String = "alarm_ids"
        private const val UUID: String = "UUID"
        private const val APP_NOT_USED_REMINDER_IDS: String = "app_not_used_reminder_ids"
        private const val LAST_ONE_WEEK_FIVE_EXERCISES_NOTIFICATION_DATE: String =
            "last_one_week_five_exercises_notification_date"
        private const val LAST_TWO_WEEK_OVER_TEN_EXERCISES_NOTIFICATION_DATE: String =
            "last_one_two_over_ten_exercises_notification_date"
    }
}
