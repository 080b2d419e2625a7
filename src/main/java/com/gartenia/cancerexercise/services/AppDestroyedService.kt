/*
 * Runs as a bound and started service that cancels the exercise alert alarms and the app-usage
 * reminder alarms when it is destroyed or when the app's task is removed. Hilt injects both
 * managers before any lifecycle callback uses them.
 */
package com.gartenia.cancerexercise.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppDestroyedService(): Hilt_AppDestroyedService() {

    /**
     * Gives a client in the same process direct access to this service instance through the binder
     * that onBind returns.
     */
    inner class LocalBinder : Binder() {
        val service: AppDestroyedService
            get() = this@AppDestroyedService
    }

    override fun onBind(intent: Intent): IBinder? {
        return LocalBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    @Inject
    lateinit var appNotUsedReminderManager: AppUsageNotificationsManagerInterface

    @Inject
    lateinit var exerciseAlertManager: ExerciseAlertManagerInterface

    /**
     * Cancels both managers' alarms before the base class finishes teardown.
     */
    override fun onDestroy() {
        exerciseAlertManager.cancelAlarms()
        appNotUsedReminderManager.cancelAlarms()
        super.onDestroy()
    }

    // Cancel scheduled alarms when the app is swiped away from recents
    override fun onTaskRemoved(rootIntent: Intent?) {
        exerciseAlertManager.cancelAlarms()
        appNotUsedReminderManager.cancelAlarms()
        super.onTaskRemoved(rootIntent)
        // Stops the started service once the alarms are cancelled.
        stopSelf()
    }

}
