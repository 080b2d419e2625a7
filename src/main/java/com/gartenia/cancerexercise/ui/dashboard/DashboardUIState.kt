/*
 * Immutable snapshot of everything the dashboard screen draws: visibility flags for modals and
 * tiles plus nested UI models, each defaulting so an instance can be built with no arguments.
 */
package com.gartenia.cancerexercise.ui.dashboard

/**
 * isLoading starts true while every other flag starts false, so a default instance shows only the
 * loading state until a copy replaces these values.
 */
data class DashboardUIState(
    val isLoading: Boolean = true,
    val showErrorLoadingUser: Boolean = false,
    val showFatigueModal: Boolean = false,
    val showStretchingBreathingModal: Boolean = false,
    val timeToTestSectionUIModel: TimeToTestSectionUIModel = TimeToTestSectionUIModel(),
    val exerciseWeekUIModel: ExerciseWeekUIModel = ExerciseWeekUIModel(),
    val headerMessageUIModel: HeaderMessageUIModel = HeaderMessageUIModel(),
    val planMessageUIModel: PlanMessageUIModel = PlanMessageUIModel(),
    val showResourcePlanTile: Boolean = false,
    val showRatingOrPerceivedExertion: Boolean = false,
    val checkinUIModel: CheckinUIModel = CheckinUIModel(),
    val showTreatmentCheckingTile: Boolean = false,
    val showVitalsTile: Boolean = false
)
