/*
 * Turns each exercise-test event into a side effect: a close event calls navBack, and a sound
 * event plays sound and vibration using the stored context and coroutine scope.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.content.Context
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestEvents.CloseExerciseTestScreen
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestEvents.PlaySoundAndVibrateEvent
import com.gartenia.cancerexercise.ui.playSoundAndVibrate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ExerciseTestEventsCollector(
    private val navBack: () -> Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : FlowCollector<ExerciseTestEvents> {
    override suspend fun emit(value: ExerciseTestEvents) {
        when (value) {
            // The Boolean returned by navBack is ignored here.
            CloseExerciseTestScreen -> navBack()
            PlaySoundAndVibrateEvent -> playSoundAndVibrate(context, coroutineScope)
        }
    }
}
