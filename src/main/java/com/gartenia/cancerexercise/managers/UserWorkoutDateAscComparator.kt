/*
 * Orders user workouts by date in ascending order through compareValues, so sorting with it puts
 * earlier dates first.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.UserWorkoutModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class UserWorkoutDateAscComparator : Comparator<UserWorkoutModel> {
    override fun compare(o1: UserWorkoutModel, o2: UserWorkoutModel): Int {
        return compareValues(o1.date, o2.date)
    }
}
