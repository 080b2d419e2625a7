/*
 * Describes an exercise plan as immutable data with no logic of its own: a plan holds weeks, each
 * week holds aerobic and resistance workouts, and each workout holds its exercises. The data
 * classes supply equality, copy and destructuring.
 */
package com.gartenia.datalayer.models

data class ExerciserPlanModel(
    val weeks: List<ExerciserPlanWeekModel>
        ) {

    data class ExerciserPlanWeekModel
        (val weekNumber: Int,
        val description: String,
        val order: List<String>,
        val aerobicWorkouts: List<AerobicWorkoutModel>,
        val resistanceWorkouts: List<ResistanceWorkoutModel>) {

        // Sealed, so a when over an aerobic exercise can cover these four subclasses without an
        // else branch, and adding a subclass breaks such exhaustive whens at compile time.
        sealed class AerobicExerciseModel: ExerciseModel {
            data class AerobicWarmupExercise(
                override val id: String, val duration: Int, val autoStart: Boolean
            ): AerobicExerciseModel()

            data class AerobicSteadyExercise(
                override val id: String, val durationMin: Int, val durationMax: Int, val autoStart: Boolean
            ): AerobicExerciseModel()

            data class AerobicIntervalsExercise(
                override val id: String, val onDuration: Int, val offDuration: Int, val repeat: Int
            ): AerobicExerciseModel()

            data class AerobicCoolDown(
                override val id: String, val duration: Int
            ): AerobicExerciseModel()
        }
        // Gives aerobic and resistance exercises a shared id, so code can read it without knowing
        // which kind it holds.
        interface ExerciseModel {
            val id: String
        }
        data class ResistanceWorkoutModel(val id: String,
                                          val exercises: List<ResistanceExerciseModel>) {
            /**
             * Sets and reps each come as a min and max pair, while the aerobic kinds use single
             * values except the steady exercise's duration range.
             */
            data class ResistanceExerciseModel(
                override val id: String,
                val progression: String,
                val setMin: Int,
                val setMax: Int,
                val repsMin: Int,
                val repsMax: Int,
                val repsDuration: Int?
            ): ExerciseModel
        }

        data class AerobicWorkoutModel(val id: String,
                                       val exercises: List<AerobicExerciseModel>)
    }
}
