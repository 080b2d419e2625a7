/*
 * Turns events from a flow into side effects: ExerciseFinished calls navBack, and
 * PlaySoundAndVibrateEvent hands the context and scope to playSoundAndVibrate.
 */
package com.gartenia.cancerexercise.ui.exercise

import android.content.Context
import com.gartenia.cancerexercise.ui.playSoundAndVibrate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ExerciseEventCollector(
    private val navBack: () -> Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : FlowCollector<ExerciseEvents> {
    override suspend fun emit(value: ExerciseEvents) {
        when (value) {
            ExerciseEvents.ExerciseFinished -> {
                // The Boolean returned by navBack is discarded, so a failed back navigation is not
                // retried or reported here.
                navBack()
            }
            ExerciseEvents.PlaySoundAndVibrateEvent -> {
                playSoundAndVibrate(context, coroutineScope)
            }
        }
    }
}
