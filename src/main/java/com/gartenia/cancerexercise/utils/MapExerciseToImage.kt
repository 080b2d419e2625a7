/*
 * Translates an exercise title into an Android drawable resource id by exact string match in one
 * `when` expression, so case, spacing and the "Exercise - " prefix must match exactly. Any title
 * not listed, including an empty string, falls through to the band side step image.
 */
package com.gartenia.cancerexercise.utils

import com.gartenia.cancerexercise.R

object MapExerciseToImage {
    fun mapExerciseToImage(imageName: String) : Int {
        // Two different titles, "Test - Sit to Stand" and "Exercise - Sit to Stand Beginner",
        // resolve to the same sit_to_stand drawable. New titles must be added as their own branch
        // above `else`.
        return when (imageName) {
            "Exercise - Dead Bug Advanced" -> R.drawable.dead_bug_advanced
            "Exercise - Band Pull Apart" -> R.drawable.band_pull_aparts
            "Exercise - Sit to Stand Advanced" -> R.drawable.single_leg_stand_to_sit
            "Exercise - WarmCool" -> R.drawable.warm_up_cool_down
            "Exercise - Pec Press" -> R.drawable.pec_press
            "Exercise - Sit to Stand Intermediate" -> R.drawable.stand_to_sit_2
            "Exercise - Single Arm Row" -> R.drawable.bent_over_rowing
            "Exercise - Calf Raises" -> R.drawable.calf_raises
            "Exercise - Wall Squats" -> R.drawable.wall_squats
            "Exercise - Biceps Curl" -> R.drawable.biceps_curl
            "Exercise - Dead Bug Beginner" -> R.drawable.dead_bug_beginners
            "Exercise - Run" -> R.drawable.running
            "Exercise - Band Row" -> R.drawable.single_arm_rowing
            "Exercise - Dumbbell Pull Apart" -> R.drawable.dumbell_pull_aparts
            "Exercise - Lunges" -> R.drawable.lunges
            "Exercise - Sit to Stand Beginner" -> R.drawable.sit_to_stand
            "Exercise - Single Leg Balance" -> R.drawable.single_leg_balance
            "Exercise - Walking Lunges" -> R.drawable.walking_lunges
            "Exercise - Lateral Leg Lift" -> R.drawable.lateral_leg_lifts
            "Test - Sit to Stand" -> R.drawable.sit_to_stand
            "Exercise - Bird Dog Intermediate" -> R.drawable.bird_dog_intermediate
            "Exercise - Calf Raises Single Leg" -> R.drawable.calf_raises_one_leg
            "Exercise - Dead Bug Intermediate" -> R.drawable.dead_bug_intermediate
            "Exercise - Bird Dog Beginner" -> R.drawable.bird_dog_beginners
            else -> R.drawable.band_side_step
        }
    }
}
