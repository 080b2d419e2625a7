/*
 * Holds the notification channel ID that both broadcast receivers post to.
 */
package com.gartenia.cancerexercise

object AppConstants {

    const val NOTIFICATIONCHANNELID = "CANCER_EXERCISE_ID"
}
