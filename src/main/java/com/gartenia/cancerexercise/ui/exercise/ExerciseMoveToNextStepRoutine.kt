/*
 * Ends a workout: aerobic sessions first trigger sound and vibration, then workout data is saved
 * before ExerciseFinished is emitted.
 */
package com.gartenia.cancerexercise.ui.exercise

class ExerciseMoveToNextStepRoutine(private val viewModel: ExerciseViewModel) {

    suspend operator fun invoke() {
        if (viewModel.exerciseType == ExerciseType.Aerobic) {
            viewModel._events.emit(ExerciseEvents.PlaySoundAndVibrateEvent)
        }
        viewModel.saveUserWorkoutData()
        viewModel._events.emit(ExerciseEvents.ExerciseFinished)
    }

}
