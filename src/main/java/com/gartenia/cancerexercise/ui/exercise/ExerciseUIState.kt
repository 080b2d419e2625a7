/*
 * Models every state of the exercise screen as one sealed hierarchy: Loading and Failed carry no
 * data, while WaitingToStart, AerobicExercise and ResistanceExercise all extend Success. Success
 * holds the fields that every active screen shares. Each data class overrides those fields and
 * passes the same values up to the Success constructor. Code that only needs the shared fields can
 * therefore read them through a Success reference, and branch on the concrete type only for the
 * extra fields.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.cancerexercise.ui.exercise.common.ExerciseUIModalDescription
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutDetailsDataModel
import kotlinx.collections.immutable.PersistentList

/**
 * Every direct subclass is declared in this body, so a when over Loading, Failed and is Success is
 * exhaustive without an else branch.
 */
sealed class ExerciseUIState {
    /**
     * Data objects carry no payload, and their toString prints just the object name.
     */
    data object Loading: ExerciseUIState()
    data object Failed: ExerciseUIState()
    /**
     * Adds the description bottom-sheet content and the workout-list modal data, each with its own
     * visibility flag. Showing or hiding a sheet or modal is a copy of this state with one flag
     * changed.
     */
    data class WaitingToStart(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val upNextText: String,
        val exerciseDescriptionBottomSheetContent: PersistentList<ExerciseUIModalDescription>,
        val showExerciseDescriptionBottomSheet: Boolean,
        val workoutDetailsDataModelList: PersistentList<WorkoutDetailsDataModel>,
        val showWorkoutListModal: Boolean,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        override val upNextPercentFilled: Float,
    ): Success(
        exerciseDisplayName,
        exerciseDataName,
        exerciseDescription,
        title,
        subTitle,
        upNextText,
        workoutDetailDataList,
        workoutDetailSelectedTab,
        showWorkoutDetailsModal,
        showExitModal,
        upNextPercentFilled
    )
    /**
     * Adds a preformatted time string, a running flag and a background-flash flag on top of the
     * shared fields.
     */
    data class AerobicExercise(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val upNextText: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        val exerciseTimeDisplay: String,
        val isTimeRunning: Boolean,
        override val showExitModal: Boolean,
        override val upNextPercentFilled: Float,
        val shouldFlashBackground: Boolean
        ): Success(
        exerciseDisplayName,
        exerciseDataName,
        exerciseDescription,
        title,
        subTitle,
        upNextText,
        workoutDetailDataList,
        workoutDetailSelectedTab,
        showWorkoutDetailsModal,
        showExitModal,
        upNextPercentFilled
    )

    /**
     * Has no fields beyond those of Success. It exists as a separate type so that callers can tell
     * a resistance screen apart from an aerobic one.
     */
    data class ResistanceExercise(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val upNextText: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        override val upNextPercentFilled: Float,
        ): Success(
        exerciseDisplayName,
        exerciseDataName,
        exerciseDescription,
        title,
        subTitle,
        upNextText,
        workoutDetailDataList,
        workoutDetailSelectedTab,
        showWorkoutDetailsModal,
        showExitModal,
        upNextPercentFilled
    )
    /**
     * Equality, hashCode and copy come from the data subclasses and cover only their own
     * constructor properties. Because each subclass passes its overridden values straight to this
     * constructor, reading a field through Success or through the concrete type gives the same
     * value.
     */
    abstract class Success(
        open val exerciseDisplayName: String,
        open val exerciseDataName: String,
        open val exerciseDescription: String,
        open val title: String,
        open val subTitle: String,
        open val upNextText: String,
        open val workoutDetailDataList: PersistentList<WorkoutDetail>,
        open val workoutDetailSelectedTab: Int,
        open val showWorkoutDetailsModal: Boolean,
        open val showExitModal: Boolean,
        open val upNextPercentFilled: Float,
    ) : ExerciseUIState()
}
