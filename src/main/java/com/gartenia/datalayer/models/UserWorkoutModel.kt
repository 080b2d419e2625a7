/*
 * Holds one workout entry for a user, tied to a plan week, a workout type and fatigue ids.
 */
package com.gartenia.datalayer.models

import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import java.util.Date

/**
 * Date, intensity and pre-workout fatigue id may be null, but the post-workout fatigue id is
 * required; data class equality compares all ten fields.
 */
data class UserWorkoutModel(val id:Int,
                            val completed:Boolean,
                            val date: Date?,
                            val hadTreatmentInLastTwoDays:Boolean,
                            val planWeek:Int,
                            val workoutType:WorkOutType,
                            val userId:Int,
                            val postWorkoutFatigueId:Int,
                            val intensity:ExerciseIntensity?,
                            val preWorkoutFatigueId:Int?

)
