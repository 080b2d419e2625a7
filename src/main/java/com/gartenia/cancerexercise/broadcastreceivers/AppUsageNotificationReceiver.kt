/*
 * Posts a notification from the broadcast's "title" and "message" extras whenever
 * POST_NOTIFICATIONS is granted. Unlike AlarmReceiver, it never checks whether the app is in the
 * foreground, so it also posts while the app is open. Tapping the notification brings up
 * MainActivity.
 */
package com.gartenia.cancerexercise.broadcastreceivers

import android.Manifest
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

class AppUsageNotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {

            // If the permission is missing, it logs and returns before building anything.
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                Log.d("Alarm Receiver", "No Permissions To Show")
                return
            }

            val notificationManager = NotificationManagerCompat.from(it)
            // Either extra may be null if absent, and the notification then shows no title or
            // text.
            val message = intent?.getStringExtra("message")
            val title = intent?.getStringExtra("title")

            val newIntent = Intent(it, MainActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // A shared request code of 0 with FLAG_UPDATE_CURRENT makes all these notifications
            // reuse one PendingIntent.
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
            // The random ID keeps earlier notifications visible unless the same number is drawn
            // twice.
            notificationManager.notify(Random().nextInt(), notification)
        }
    }
}
