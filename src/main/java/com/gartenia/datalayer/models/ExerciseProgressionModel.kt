/*
 * Describes an exercise as up to three difficulty levels: beginner is required, and intermediate
 * and advanced are optional. The resource properties take their values from beginner alone. Two
 * lazy properties combine whichever levels are present, in beginner-to-advanced order, into a list
 * and a display title.
 */
package com.gartenia.datalayer.models

data class ExerciseProgressionModel(
    val exerciseName: String,
    val beginner: ExerciseDetailModel,
    val intermediate: ExerciseDetailModel?,
    val advanced: ExerciseDetailModel?) {

    data class ExerciseDetailModel(
        val name: String,
        val nameOn: String?,
        val nameOff: String?,
        val modalDescription: String,
        val hint: String?,
        val onInstructions: String,
        val offInstructions: String,
        val fullInstructions: String,
        val minorProgression: String?,
        val repsUnit: String,
        val imageName: String,
        val offImageName: String)

    /**
     * These are set once at construction from beginner, so the other levels never affect them.
     */
    val resourceTitle: String = beginner.name

    val resourceSubtitle: String = beginner.onInstructions

    val resourceImageName: String = beginner.imageName

    @delegate:ExcludeFromJacocoGeneratedReport
    val allExercisesInProgression: List<ExerciseDetailModel> by lazy {
        buildList {
            add(beginner)
            intermediate?.also { add(it) }
            advanced?.also { add(it) }
        }
    }

    @delegate:ExcludeFromJacocoGeneratedReport
    val allExerciseOptionsTitle: String by lazy {
        // With levels named A, B and C the result is "A\nOr\nB\nOr\nC"; a null level adds nothing.
        var startingString = beginner.name
        intermediate?.name?.also {
            startingString += "\nOr\n$it"
        }
        advanced?.name?.also {
            startingString += "\nOr\n$it"
        }
        startingString
    }
}
