/*
 * Holds the title, body, exercise name, image name and drawable resource id shown for one workout
 * library entry.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist

import androidx.annotation.DrawableRes

data class WorkoutDetailsDataModel(
    val imageName: String,
    val title: String,
    val body: String,
    val exerciseName: String,
    @DrawableRes val imageResource: Int,
)
