/*
 * Turns save results from a flow into changes on AddExerciseAerobicViewModel, writing straight to
 * its internal state and event flows. Each branch copies the current state through update, so any
 * field it does not name keeps its value.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import com.gartenia.datalayer.DataResource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Maps each save result onto the aerobic screen state. Error sets exerciseSavedError and never
 * emits the saved event.
 */
class SaveExerciseForExistingWorkoutCollector(private val model: AddExerciseAerobicViewModel) : FlowCollector<DataResource<Unit>> {
    override suspend fun emit(dataResource: DataResource<Unit>) {
        when (dataResource) {
            is DataResource.Loading -> {
                // Loading leaves exerciseSavedError untouched, so a flag set by an earlier error
                // stays set during a retry.
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            is DataResource.Error -> {
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = false,
                        exerciseSavedError = true
                    )
                }
            }

            is DataResource.Success -> {
                // Called before loading is cleared and before the saved event goes out, so it runs
                // before anything reacts to that event.
                model.updateUserWorkoutEvent()
                model._uiStateAddExerciseAerobic.update {
                    it.copy(
                        isLoading = false
                    )
                }

                // Emitted after the state update, so whoever collects the event already sees
                // isLoading as false.
                model._events.emit(AddExerciseAerobicEvents.ExerciseSuccessfullySaved)
            }
        }
    }
}
