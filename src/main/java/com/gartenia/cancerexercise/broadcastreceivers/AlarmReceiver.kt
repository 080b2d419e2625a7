/*
 * Turns a broadcast into a user notification built from its "title" and "message" string extras,
 * but only when the app may post notifications and is not in the foreground. onReceive runs three
 * steps in order: a permission check, a scan of running processes for this package at foreground
 * importance, and then building and posting the notification. Tapping the notification opens
 * MainActivity.
 */
package com.gartenia.cancerexercise.broadcastreceivers

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.gartenia.cancerexercise.AppConstants
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.MainActivity
import java.util.Random

class AlarmReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {

            // Without POST_NOTIFICATIONS granted, the receiver only logs and returns, so nothing
            // is posted.
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                Log.d("Alarm Receiver", "No Permissions To Show")
                return
            }

            // check to see if the app is open
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as  ActivityManager
            // The list can be null, so the check guards the loop; a null or empty list means the
            // app counts as not showing.
            val runningAppProcesses = manager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (processInfo in runningAppProcesses) {
                    // Only this package's own process at IMPORTANCE_FOREGROUND suppresses the
                    // notification, since the user is already in the app.
                    if (processInfo.processName == context.packageName && processInfo.importance == IMPORTANCE_FOREGROUND) {
                        Log.d("Alarm Receiver", "App Is Showing")
                        return
                    }
                }
            }

            // create and send a notification
            val notificationManager = NotificationManagerCompat.from(it)
            // A null intent or missing extras leave title and message null, and the notification
            // is built without that text.
            val message = intent?.getStringExtra("message")
            val title = intent?.getStringExtra("title")

            val newIntent = Intent(it, MainActivity::class.java)
            // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking
            // another copy.
            newIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent; FLAG_IMMUTABLE stops holders from filling in its intent.
            val pendingIntent = PendingIntent.getActivity(it, 0, newIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notification = NotificationCompat.Builder(it, AppConstants.NOTIFICATIONCHANNELID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setVibrate(longArrayOf(100, 100))
                .build()
            // A random ID lets each notification sit beside earlier ones rather than replace them,
            // unless two draws collide.
            notificationManager.notify(Random().nextInt(), notification)
        }
    }
}
