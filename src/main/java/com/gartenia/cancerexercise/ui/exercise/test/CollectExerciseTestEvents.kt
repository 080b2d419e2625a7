/*
 * Connects the view model's events to side effects: invoking an instance feeds viewModel.events
 * into a collector that gets this object's navBack, context and scope.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class CollectExerciseTestEvents(
    private val viewModel: ExerciseTestViewModel,
    private val navBack: () -> Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    // Collecting a shared flow never completes; this suspends until cancelled.
    suspend operator fun invoke() {
        // A fresh collector is built on each invocation.
        viewModel.events.collect(
            ExerciseTestEventsCollector(
                navBack = navBack,
                context = context,
                coroutineScope = coroutineScope
            )
        )
    }
}
