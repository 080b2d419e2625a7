/*
 * Models each screen state of an exercise test as one immutable value: Loading, Failed, or one of
 * several Success phases. Success holds the fields every phase shares (names, description, title,
 * workout detail tabs and the modal flags), and each concrete data class overrides them through
 * its own constructor and forwards them to Success. UI code can read the shared fields through
 * Success without knowing which phase it has, and adds the phase-specific fields by casting. Lists
 * are PersistentList, so a state can only be changed by building a new one, usually with copy.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import com.gartenia.cancerexercise.ui.exercise.common.ExerciseUIModalDescription
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutDetailsDataModel

import kotlinx.collections.immutable.PersistentList

/**
 * A when over this type is exhaustive with Loading, Failed and Success branches. Because Success
 * is abstract rather than sealed, a when that names only the concrete phases needs an else branch.
 */
sealed class ExerciseTestUIState {
    /**
     * Loading and Failed carry no data, so each is a single shared instance; data object gives
     * them a readable toString and equality by identity.
     */
    data object Loading : ExerciseTestUIState()
    data object Failed : ExerciseTestUIState()

    /**
     * The open vals let each data class put the shared fields in its own primary constructor. That
     * keeps them in its generated equals, hashCode and copy, which would ignore them if they lived
     * only here.
     */
    abstract class Success(
        open val exerciseDisplayName: String,
        open val exerciseDataName: String,
        open val exerciseDescription: String,
        open val title: String,
        open val subTitle: String,
        open val workoutDetailDataList: PersistentList<WorkoutDetail>,
        open val workoutDetailSelectedTab: Int,
        open val showWorkoutDetailsModal: Boolean,
        open val showExitModal: Boolean,
    ) : ExerciseTestUIState()

    /**
     * Among these states, only this one holds testType, the workout list and the description
     * bottom-sheet content with its visibility flag.
     */
    data class WaitingToStart(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        val exerciseDescriptionBottomSheetContent: PersistentList<ExerciseUIModalDescription>,
        val showExerciseDescriptionBottomSheet: Boolean,
        val workoutDetailsDataModelList: PersistentList<WorkoutDetailsDataModel>,
        val showWorkoutListModal: Boolean,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        val testType: ExerciseTestType,
    ) : Success(
        exerciseDisplayName = exerciseDisplayName,
        exerciseDataName = exerciseDataName,
        exerciseDescription = exerciseDescription,
        title = title,
        subTitle = subTitle,
        workoutDetailDataList = workoutDetailDataList,
        workoutDetailSelectedTab = workoutDetailSelectedTab,
        showWorkoutDetailsModal = showWorkoutDetailsModal,
        showExitModal = showExitModal,
    )

    /**
     * exerciseTimeDisplay is a preformatted string, so this state does no time formatting of its
     * own.
     */
    data class ThirtySecondSitStandTest(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        val exerciseTimeDisplay: String,
    ) : Success(
        exerciseDisplayName = exerciseDisplayName,
        exerciseDataName = exerciseDataName,
        exerciseDescription = exerciseDescription,
        title = title,
        subTitle = subTitle,
        workoutDetailDataList = workoutDetailDataList,
        workoutDetailSelectedTab = workoutDetailSelectedTab,
        showWorkoutDetailsModal = showWorkoutDetailsModal,
        showExitModal = showExitModal,
    )

    /**
     * A null repsCompleted means no count has been entered yet.
     */
    data class ThirtySecondSitStandTestComplete(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        val repsCompleted: Int?,
    ) : Success(
        exerciseDisplayName = exerciseDisplayName,
        exerciseDataName = exerciseDataName,
        exerciseDescription = exerciseDescription,
        title = title,
        subTitle = subTitle,
        workoutDetailDataList = workoutDetailDataList,
        workoutDetailSelectedTab = workoutDetailSelectedTab,
        showWorkoutDetailsModal = showWorkoutDetailsModal,
        showExitModal = showExitModal,
    ) {
        // This is declared in the body, so it is not part of equals or toString. copy runs the
        // constructor again, so it is recomputed each time: copy(repsCompleted = 0) gives true,
        // and copy(repsCompleted = null) gives false.
        val canProgress: Boolean = repsCompleted != null
    }

    /**
     * Both time and distance are held as display strings, so each update replaces both text values
     * and does not track a number.
     */
    data class SixMinWalkTest(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        val exerciseTimeDisplay: String,
        val distanceWalked: String,
    ) : Success(
        exerciseDisplayName = exerciseDisplayName,
        exerciseDataName = exerciseDataName,
        exerciseDescription = exerciseDescription,
        title = title,
        subTitle = subTitle,
        workoutDetailDataList = workoutDetailDataList,
        workoutDetailSelectedTab = workoutDetailSelectedTab,
        showWorkoutDetailsModal = showWorkoutDetailsModal,
        showExitModal = showExitModal,
    )

    /**
     * Only the walked distance carries over into this state. The timer text is not kept here.
     */
    data class SixMinWalkTestCompleted(
        override val exerciseDisplayName: String,
        override val exerciseDataName: String,
        override val exerciseDescription: String,
        override val title: String,
        override val subTitle: String,
        override val workoutDetailDataList: PersistentList<WorkoutDetail>,
        override val workoutDetailSelectedTab: Int,
        override val showWorkoutDetailsModal: Boolean,
        override val showExitModal: Boolean,
        val distanceWalked: String,
    ) : Success(
        exerciseDisplayName = exerciseDisplayName,
        exerciseDataName = exerciseDataName,
        exerciseDescription = exerciseDescription,
        title = title,
        subTitle = subTitle,
        workoutDetailDataList = workoutDetailDataList,
        workoutDetailSelectedTab = workoutDetailSelectedTab,
        showWorkoutDetailsModal = showWorkoutDetailsModal,
        showExitModal = showExitModal,
    ) {
        val canProgress: Boolean = distanceWalked != null
    }

}
