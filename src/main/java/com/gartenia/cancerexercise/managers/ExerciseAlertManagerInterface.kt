/*
 * Contract for scheduling exercise reminder alarms and cancelling stored ones.
 */
package com.gartenia.cancerexercise.managers

interface ExerciseAlertManagerInterface {
	fun scheduleExerciseAlarms(alarmInfoList: List<ExerciseAlertManager.AlarmRequestData>)
	fun cancelAlarms()
}
