/*
 * Times one workout step in one-second ticks, reporting the step's countdown and the total time
 * elapsed across steps to the view model.
 */
package com.gartenia.cancerexercise.ui.exercise

import android.os.CountDownTimer

class ExerciseCountDownTimer(
    private val durationInMilliSeconds: Long,
    private val viewModel: ExerciseViewModel
) : CountDownTimer(durationInMilliSeconds, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.updateDisplayTimer(millisUntilFinished)
        viewModel.currentTimeElapsed =
            viewModel.previousExercisesDurationsInMillis + (durationInMilliSeconds - millisUntilFinished)
    }

    /**
     * The next step starts before this step's length is added to
     * previousExercisesDurationsInMillis, so moveToNextExerciseStep still sees the old sum.
     */
    override fun onFinish() {
        viewModel.moveToNextExerciseStep()
        viewModel.previousExercisesDurationsInMillis += durationInMilliSeconds
    }

}
