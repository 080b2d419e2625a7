/*
 * Uses the same swapped comparison as UserWorkoutDateDescComparator, ordering user workouts by
 * date with the latest dates first.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.UserWorkoutModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class UserWorkoutDateDescComparatorSecond : Comparator<UserWorkoutModel> {
    override fun compare(o1: UserWorkoutModel, o2: UserWorkoutModel): Int {
        return compareValues(o2.date, o1.date)
    }
}
