package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserWorkoutEntity
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserWorkoutModel
import java.util.Calendar

class UserWorkoutMapper(private val userExerciseMapper: UserExerciseMapper) : Mapper<UserWorkoutEntity, UserWorkoutModel> {
    override fun map(input: UserWorkoutEntity): UserWorkoutModel {
        // Intensity stays null only when its column is null. A stored 0 goes through
        // getTypeByValue like any other value. A missing date becomes the current time.
        return UserWorkoutModel(
                id = input.id,
                completed = input.completed ?: false,
                date = input.date ?: Calendar.getInstance().time,
                hadTreatmentInLastTwoDays = input.hadTreatmentInLastTwoDays ?: false,
                planWeek = input.planWeek ?: 0,
                workoutType = WorkOutType.getTypeByValue(input.workoutType ?: 0),
                userId = input.userId,
                postWorkoutFatigueId = input.postWorkoutFatigueId,
                intensity = input.intensityValue?.let { ExerciseIntensity.getTypeByValue(it) },
                preWorkoutFatigueId = input.preWorkoutFatigueId
        )
    }
}
