/*
 * Turns one loaded exercise progression into aerobic workout steps, handled according to the kind
 * of aerobic plan entry it is given. On each successful emission it scales durations by the view
 * model's current intensity modifier, except for cool-downs. It then appends display steps to
 * workoutStepsList and a save record to exerciseDataToSave, and adds the minutes to a counter
 * shared with the caller. Last, it appends one modal description built from the same durations and
 * lets the view model fill the common exercise data. A failed load only switches the UI state to
 * Failed, and loading does nothing.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.cancerexercise.ui.exercise.common.ExerciseUIModalDescription
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlin.jvm.internal.Ref
import kotlin.math.round
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one plan entry, the view model whose lists and state it changes, and
 * exerciseTotalTimeInMin, a mutable int holder owned by the caller, so several collectors can add
 * their minutes into one total.
 */
class ExerciseAerobicFlowCollector(
    private val aerobicExerciseModel: ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel,
    private val viewModel: ExerciseViewModel,
    private val exerciseTotalTimeInMin: Ref.IntRef
) : FlowCollector<DataResource<ExerciseProgressionModel>> {

    /**
     * Each Success emission appends new steps, a save record and a modal description rather than
     * replacing them, so a flow that emits Success twice leaves duplicates in the view model's
     * lists.
     */
    override suspend fun emit(value: DataResource<ExerciseProgressionModel>) {
        when (value) {
            is DataResource.Loading -> {/* Nothing to do while loading */
            }
            is DataResource.Error -> {
                // On error nothing is appended and the shared total is left unchanged.
                viewModel._uiState.emit(ExerciseUIState.Failed)
            }
            is DataResource.Success -> {
                // Only the values of the matched branch get set; the rest stay null and reach the
                // description parser at the end as null.
                var singleDisplayDuration: Int? = null
                var onDuration: Double? = null
                var restDuration: Double? = null
                var setDuration: Pair<Int, Int>? = null
                var setRepeat: Int? = null
                val exerciseName = value.data.exerciseName
                val exerciseOnInstructions = value.data.beginner.onInstructions
                val exerciseOnTitle = value.data.allExerciseOptionsTitle

                when (aerobicExerciseModel) {
                    is ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicWarmupExercise -> {
                        // kotlin.math.round rounds halves to the even integer: a 10-minute warm-up
                        // with modifier 1.25 gives 12.5, which rounds to 12, while 5 with modifier
                        // 1.5 gives 7.5, which rounds to 8.
                        singleDisplayDuration = round(
                            aerobicExerciseModel.duration.times(
                                viewModel.currentIntensityModifier
                            )
                        ).toInt()
                        viewModel.workoutStepsList.add(
                            ExerciseViewModel.AerobicExerciseStepData(
                                exerciseDisplayName = exerciseOnTitle,
                                exerciseDataName = exerciseName,
                                exerciseDescription = exerciseOnInstructions,
                                upNextText = "Next Up: $exerciseOnTitle: ${value.data.beginner.onInstructions}",
                                exerciseDuration = singleDisplayDuration
                            )
                        )
                        viewModel.exerciseDataToSave.add(
                            viewModel.saveAerobicDataToUserExerciseModel(
                                exerciseName = value.data.beginner.name,
                                durationInMin = singleDisplayDuration.toDouble()
                            )
                        )
                        // The same rounded value is shown, saved and added to the total, so the
                        // three agree.
                        exerciseTotalTimeInMin.element += singleDisplayDuration
                    }
                    is ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicCoolDown -> {
                        // Cool-down duration is used as given; unlike the other branches it is not
                        // scaled by currentIntensityModifier.
                        singleDisplayDuration = aerobicExerciseModel.duration
                        viewModel.workoutStepsList.add(
                            ExerciseViewModel.AerobicExerciseStepData(
                                exerciseDisplayName = exerciseOnTitle,
                                exerciseDataName = exerciseName,
                                exerciseDescription = exerciseOnInstructions,
                                upNextText = "Next Up: $exerciseOnTitle: ${value.data.beginner.onInstructions}",
                                exerciseDuration = singleDisplayDuration
                            )
                        )
                        viewModel.exerciseDataToSave.add(
                            viewModel.saveAerobicDataToUserExerciseModel(
                                exerciseName = value.data.beginner.name,
                                durationInMin = singleDisplayDuration.toDouble()
                            )
                        )
                        exerciseTotalTimeInMin.element += singleDisplayDuration
                    }
                    is ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicSteadyExercise -> {
                        // Both bounds are scaled and rounded, but only the lower one (first)
                        // becomes the step length, the saved minutes and the added total; the
                        // upper bound reaches only the modal description through
                        // durationMinAndMax.
                        setDuration = Pair(
                            round(aerobicExerciseModel.durationMin.times(viewModel.currentIntensityModifier)).toInt(),
                            round(aerobicExerciseModel.durationMax.times(viewModel.currentIntensityModifier)).toInt()
                        )
                        viewModel.workoutStepsList.add(
                            ExerciseViewModel.AerobicExerciseStepData(
                                exerciseDisplayName = exerciseOnTitle,
                                exerciseDataName = exerciseName,
                                exerciseDescription = exerciseOnInstructions,
                                upNextText = "Next Up: $exerciseOnTitle: ${value.data.beginner.onInstructions}",
                                exerciseDuration = setDuration.first
                            )
                        )
                        viewModel.exerciseDataToSave.add(
                            viewModel.saveAerobicDataToUserExerciseModel(
                                exerciseName = value.data.beginner.name,
                                durationInMin = setDuration.first.toDouble()
                            )
                        )
                        exerciseTotalTimeInMin.element += setDuration.first
                    }
                    is ExerciserPlanModel.ExerciserPlanWeekModel.AerobicExerciseModel.AerobicIntervalsExercise -> {
                        // Interval lengths stay Doubles after rounding: with onDuration 2,
                        // offDuration 1 and modifier 1.5, the on part is round(3.0) = 3.0 and the
                        // rest is round(1.5) = 2.0.
                        onDuration =
                            round(aerobicExerciseModel.onDuration.times(viewModel.currentIntensityModifier))
                        restDuration =
                            round(aerobicExerciseModel.offDuration.times(viewModel.currentIntensityModifier))
                        setRepeat = aerobicExerciseModel.repeat
                        // With repeat 4 the example adds (3.0 + 2.0).toInt() * 4 = 20 minutes.
                        exerciseTotalTimeInMin.element += (onDuration + restDuration).toInt() * setRepeat

                        // Falls back to the shared options title when the beginner data has no
                        // separate on or off name.
                        val intervalOnName = value.data.beginner.nameOn ?: exerciseOnTitle
                        val intervalOffName = value.data.beginner.nameOff ?: exerciseOnTitle
                        val intervalOffInstructions = value.data.beginner.offInstructions

                        (1..setRepeat).forEach {
                            // Each round adds an on step and then a rest step, so repeat 4 yields
                            // eight alternating steps, and the up-next text carries the round
                            // counter, such as "2 of 4". When repeat is zero or below, the range
                            // is empty and no steps are added.
                            viewModel.workoutStepsList.add(
                                ExerciseViewModel.AerobicExerciseStepData(
                                    exerciseDisplayName = intervalOnName,
                                    exerciseDataName = exerciseName,
                                    exerciseDescription = exerciseOnInstructions,
                                    upNextText = "Next Up: $exerciseOnTitle $it of $setRepeat " +
                                            ": ${value.data.beginner.onInstructions}",
                                    exerciseDuration = onDuration.toInt()
                                )
                            )
                            viewModel.workoutStepsList.add(
                                ExerciseViewModel.AerobicExerciseStepData(
                                    exerciseDisplayName = intervalOffName,
                                    exerciseDataName = exerciseName,
                                    exerciseDescription = intervalOffInstructions,
                                    upNextText = "Next Up: $exerciseOnTitle $it of $setRepeat " +
                                            ": ${value.data.beginner.offInstructions}",
                                    exerciseDuration = restDuration.toInt()
                                )
                            )
                        }
                        // One save record covers all rounds with the Double total (onDuration +
                        // restDuration) * setRepeat, which is 20.0 in the example above.
                        viewModel.exerciseDataToSave.add(
                            viewModel.saveAerobicDataToUserExerciseModel(
                                exerciseName = value.data.beginner.name,
                                durationInMin = (onDuration + restDuration) * setRepeat
                            )
                        )
                    }
                }
                // Added once per successful emission after whichever branch ran, using the same
                // rounded values the steps use.
                viewModel.modalDescriptions.add(
                    ExerciseUIModalDescription(
                        header = value.data.resourceTitle,
                        body = ExerciseViewModel.parseAerobicDescriptionAndReplaceValues(
                            description = value.data.beginner.modalDescription,
                            duration = singleDisplayDuration,
                            onDuration = onDuration?.toInt(),
                            offDuration = restDuration?.toInt(),
                            durationMinAndMax = setDuration,
                            repeats = setRepeat
                        ),
                        hint = value.data.beginner.hint
                    )
                )
                // Common data is filled from the same progression after the aerobic entries have
                // been appended.
                viewModel.createAndFillCommonExerciseData(value.data)
            }
        }
    }
}
