/*
 * Plays the default notification sound once and gives three 500 ms vibrations. The work runs in a
 * coroutine launched in the caller's scope, so the function returns without waiting for it.
 */
package com.gartenia.cancerexercise.ui

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * used to play the notification sound once and vibrate three times
 */
suspend fun playSoundAndVibrate(context: Context, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        val vibratorService = context.getSystemService(
            Context.VIBRATOR_SERVICE
        ) as Vibrator

        // Stops any vibration still running before this pattern starts.
        vibratorService.cancel()

        val vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(context, uri)

        // Looping can only be set from API 28 (P) on, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            r.isLooping = false
        }
        r.play()
        vibratorService.vibrate(vibrationEffect)
        // Each 1000 ms delay covers the 500 ms pulse plus a 500 ms pause, so pulses start at 0, 1
        // and 2 seconds.
        delay(1000)
        vibratorService.vibrate(vibrationEffect)
        delay(1000)
        vibratorService.vibrate(vibrationEffect)
    }
}
