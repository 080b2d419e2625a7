/*
 * Schedules one-shot broadcast alarms to AlarmReceiver for a list of exercise reminders and stores
 * them in preferences so they can be cancelled later. scheduleExerciseAlarms first cancels
 * whatever is stored, then, only if notification permission is granted, gives each entry a random
 * request code, sets its alarm and saves every entry as JSON in preferenceUtil.alarmInfos.
 * cancelAlarms decodes those JSON strings and rebuilds matching PendingIntents to cancel them. On
 * Android S and later, exact alarms are used only when the system allows them.
 */
package com.gartenia.cancerexercise.managers

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.gartenia.cancerexercise.broadcastreceivers.AlarmReceiver
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ExerciseAlertManager @Inject constructor(
	@ApplicationContext private val applicationContext: Context,
	private val preferenceUtil: PreferenceUtilInterface,
	private val coroutineScope: CoroutineScope
) : ExerciseAlertManagerInterface {

	/**
	 * Null when the alarm service is unavailable, in which case every schedule and cancel call is
	 * silently skipped.
	 */
	private val alarmManager: AlarmManager? by lazy {
		applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
	}

	override fun scheduleExerciseAlarms(alarmInfoList: List<AlarmRequestData>) {
		cancelAlarms()

		// Without notification permission no alarms are scheduled
		if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
			// Returning here leaves preferenceUtil.alarmInfos unchanged, so the entries just
			// cancelled stay stored.
			return
		}
		coroutineScope.launch(Dispatchers.Default) {
		}
		val serializedAlarmInfoList: MutableList<String> = mutableListOf()

		alarmInfoList.forEach { alarmData ->
			val uniqueId = Random().nextInt()
			// Written back into the caller's object so the JSON below carries the request code
			// that cancelAlarms needs to rebuild the same PendingIntent.
			alarmData.uniqueId = uniqueId
			scheduleExerciseAlarm(alarmData.timeTillAlarmInMillis, uniqueId, alarmData.title, alarmData.message)

			val serializedData = Json.encodeToString(alarmData)
			serializedAlarmInfoList.add(serializedData)
		}
		// Replaces the previous set; cancelAlarms already copied the old entries before this
		// point.
		preferenceUtil.alarmInfos = serializedAlarmInfoList.toMutableSet()
	}

	/**
	 * The delay is relative to now on the wall clock, e.g. 60000 fires about one minute after this
	 * call, waking the device.
	 */
	private fun scheduleExerciseAlarm(timeTillAlarmInMillis: Long, alarmId: Int, title: String, message: String) {
		val intent = Intent(applicationContext, AlarmReceiver::class.java)
		intent.putExtra("message", message)
		intent.putExtra("title", title)
		// The request code alarmId keeps PendingIntents for different alarms apart;
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
		val pendingIntent =
			PendingIntent.getBroadcast(applicationContext, alarmId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			scheduleExerciseAlarmSub(timeTillAlarmInMillis, pendingIntent)
		}
		else {
			alarmManager?.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeTillAlarmInMillis, pendingIntent)
		}
	}

	@RequiresApi(Build.VERSION_CODES.S)
	private fun scheduleExerciseAlarmSub(timeTillAlarmInMillis: Long, alarmIntent: PendingIntent) {
		alarmManager?.let { alarmManager ->
			if (alarmManager.canScheduleExactAlarms()) {
				alarmManager.setExact(
					AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeTillAlarmInMillis, alarmIntent
				)
			}
			else {
				// Without exact-alarm permission an inexact alarm is set, which the system may
				// deliver late.
				alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeTillAlarmInMillis, alarmIntent)
			}
		}
	}

	/**
	 * Returns at once; stored alarms are read now and cancelled on Dispatchers.Default.
	 */
	override fun cancelAlarms() {
		// Read before launching, so the coroutine cancels the old entries even after
		// scheduleExerciseAlarms overwrites the preference.
		val storedAlarmInfos = preferenceUtil.alarmInfos?.toList()
		coroutineScope.launch(Dispatchers.Default) {
			storedAlarmInfos?.forEach { serializedAlarmInfo ->
				val alarmInfo = Json.decodeFromString<AlarmRequestData>(serializedAlarmInfo)
				val intent = Intent(applicationContext, AlarmReceiver::class.java)
				intent.putExtra("message", alarmInfo.message)
				intent.putExtra("title", alarmInfo.title)
				// Matches the scheduled PendingIntent through the same receiver class and uniqueId
				// request code; extras do not take part in matching.
				val pendingIntent =
					PendingIntent.getBroadcast(applicationContext, alarmInfo.uniqueId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
				alarmManager?.cancel(pendingIntent)
			}
		}
	}

	@Serializable
	data class AlarmRequestData(val timeTillAlarmInMillis: Long, val title: String, val message: String, var uniqueId: Int)
}
