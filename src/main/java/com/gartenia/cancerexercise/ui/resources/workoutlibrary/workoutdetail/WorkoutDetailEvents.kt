/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail

class WorkoutDetailEvents
