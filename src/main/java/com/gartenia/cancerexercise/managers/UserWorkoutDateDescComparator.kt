/*
 * Orders user workouts newest first by swapping the operands given to compareValues, so sorting
 * puts later dates first.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.UserWorkoutModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class UserWorkoutDateDescComparator : Comparator<UserWorkoutModel> {
    override fun compare(o1: UserWorkoutModel, o2: UserWorkoutModel): Int {
        return compareValues(o2.date, o1.date)
    }
}
