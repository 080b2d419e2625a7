/*
 * Translates a stretch title into a drawable resource id by exact, case-sensitive string match in
 * a `when` expression. Any other title, including one with different spacing or case, falls
 * through to the calf stretch image.
 */
package com.gartenia.cancerexercise.utils

import com.gartenia.cancerexercise.R

object MapStretchToImage {
    fun mapStretchToImage(imageName: String) : Int {
        return when (imageName) {
            "Stretch - Neck" -> R.drawable.stretch_neck
            "Stretch - Hip Flexors" -> R.drawable.hip_flexors_2
            "Stretch - Hamstrings" -> R.drawable.stretch_hamstring
            "Stretch - Lower Back" -> R.drawable.lower_back
            "Stretch - Shoulder" -> R.drawable.shoulders
            "Stretch - Quadriceps" -> R.drawable.stretch_quadriceps
            "Stretch - Knee to Chest" -> R.drawable.knee_to_chest
            "Stretch - Chest and Arms" -> R.drawable.stretch_chest_arm
            else -> R.drawable.calf_stretch
        }
    }
}
