/*
 * Stateless helpers that turn check-in, treatment, test and weekly exercise status into dashboard
 * text. Each function walks an ordered chain of conditions and returns the text of the first one
 * that holds, so the order of the checks decides which message wins. Neither function stores or
 * changes any state.
 */
package com.gartenia.cancerexercise.ui.dashboard

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel

import kotlin.Pair

object EncouragementManager {

    /**
     * Check-in outranks everything else; for example, checkinRequired true with both tests due
     * still returns the check-in message.
     */
    fun getDashboardHeaderMessage(
        checkinRequired:            Boolean,
        inTreatmentPeriod:          Boolean,
        sixMinWalkTestNeeded:       Boolean,
        thirtySecondSitStandNeeded: Boolean,
    ): String {
        if ( checkinRequired ) {
            return "Let us know how difficult you've been finding the workouts we've been generating for you!"
        }

        // An empty string means no header message, so during treatment any test reminders are
        // suppressed.
        if ( inTreatmentPeriod ) {
            return ""
        }

        // The combined case must come before the single-test checks, or only the walk-test message
        // would appear when both are due.
        if ( sixMinWalkTestNeeded && thirtySecondSitStandNeeded ) {
            return "You are due to take the 6 Minute Walk Test and the 30 Second Sit to Stand Test."
        }

        if ( sixMinWalkTestNeeded ) {
            return "You are due to take the 6 Minute Walk Test."
        }

        if ( thirtySecondSitStandNeeded ) {
            return "You are due to take the 30 Second Sit to Stand Test."
        }

        return ""
    }

    /**
     * Branches run top to bottom and the first match sets both strings, so moving a branch changes
     * which message a user sees.
     */
    fun getPrimaryDashboardMessage(
        exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel
    ): Pair<String, String> {
        // Kotlin's definite-assignment rule forces every branch to set both vals exactly once.
        val title: String
        val subtitle: String

        // Check for treatment period and set appropriate messages
        if (exerciseWeekDataForUserModel.inTreatmentPeriod) {
            title = "Take it easy."
            subtitle =
                "According to our schedule you've recently had treatment. Any workout you choose today will be limited in scope to avoid taxing your body unnecessarily."
        } else if (!exerciseWeekDataForUserModel.canDoAnotherAerobicExercise && !exerciseWeekDataForUserModel.canDoAnotherResistanceExercise) {
            title = "You are on top of your game!"
            subtitle =
                "You've already completed both an aerobic and resistance workout recently. It's important you take time for recovery."
        } else if (exerciseWeekDataForUserModel.aerobicExercisesDone >= exerciseWeekDataForUserModel.aerobicExercisesInWeek && exerciseWeekDataForUserModel.resistanceExercisesDone >= exerciseWeekDataForUserModel.resistanceExercisesInWeek) {
            title = "Right on track!"
            subtitle =
                "You're up to date with your workouts, so feel free to rest today if you want, but if you're feeling great give another workout a go!"
        } else if (exerciseWeekDataForUserModel.aerobicExercisesDone >= exerciseWeekDataForUserModel.aerobicExercisesInWeek) {
            title = "Let's get stronger!"
            subtitle =
                "You've finished your aerobic workouts for the week... Let's do some resistance training today."
        } else if (exerciseWeekDataForUserModel.resistanceExercisesDone >= exerciseWeekDataForUserModel.resistanceExercisesInWeek) {
            title = "Time to sweat."
            subtitle =
                "You've completed all the scheduled resistance workouts this week, have a go at some aerobic training."
        } else if (!exerciseWeekDataForUserModel.canDoAnotherAerobicExercise) {
            title = "Get your strength on!"
            subtitle = "You've recently had an aerobic workout. Give a resistance workout a try."
        } else if (!exerciseWeekDataForUserModel.canDoAnotherResistanceExercise) {
            title = "Time to raise your heart rate!"
            subtitle =
                "You've recently trained with resistance. Time to get the blood pumping with an aerobic workout."
        } else if (exerciseWeekDataForUserModel.aerobicExercisesDone >= 5 && exerciseWeekDataForUserModel.resistanceExercisesDone < 3) {
            title = "Let's do some resistance training."
            subtitle =
                "You've completed five aerobic workout this week. Let's balance out your week with a resistance workout."
        } else if (exerciseWeekDataForUserModel.resistanceExercisesDone >= 3 && exerciseWeekDataForUserModel.aerobicExercisesDone < 5) {
            title = "Let's raise your RPE."
            subtitle =
                "You've completed 3 resistance activities this week. Balance is important, so let's focus on an aerobic workout this week."
        } else if (exerciseWeekDataForUserModel.resistanceExercisesDone >= 3 && exerciseWeekDataForUserModel.aerobicExercisesDone >= 5) {
            title = "Rest is important."
            subtitle =
                "You've completed 3 resistance activities and 5 aerobic activities this week. It's necessary to give your body time to rest, so why not do some stretching or breathing exercises today?"
        } else {
            // No special condition applies; fall back to the general message.
            title = "You are strong and ready to get stronger!"
            subtitle = "Proceed with the exercise recommendations for today."
        }

        // First element is the title, second the subtitle.
        return Pair(title, subtitle)
    }
}
