/*
 * Sets the exercise screen's state from the latest pair of user week data and plan week data. If
 * either half is loading, the screen shows Loading, and a failed plan shows Failed. A missing or
 * failed user result does not block the workout; it only resets the intensity modifier to 1.0.
 * Once the plan is loaded, the modifier is set first, and then the aerobic or resistance handler
 * builds the session from the plan and exerciseSetId.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlinx.coroutines.flow.FlowCollector

class ExerciseLoadDataCollector(
    private val viewModel: ExerciseViewModel,
    private val exerciseType: ExerciseType,
    private val exerciseSetId: String
) : FlowCollector<Pair<DataResource<ExerciseWeekDataForUserModel>, DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>>> {

    override suspend fun emit(
        value: Pair<DataResource<ExerciseWeekDataForUserModel>, DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>>
    ) {
        if (value.first is DataResource.Loading || value.second is DataResource.Loading) {
            viewModel._uiState.emit(ExerciseUIState.Loading)
            return
        }
        if (value.second is DataResource.Error) {
            viewModel._uiState.emit(ExerciseUIState.Failed)
            return
        }
        if (value.second is DataResource.Success<ExerciserPlanModel.ExerciserPlanWeekModel>) {
            // Set before either handler is called, so anything they start that reads
            // currentIntensityModifier sees this emission's value.
            viewModel.currentIntensityModifier = if (value.first is DataResource.Success<ExerciseWeekDataForUserModel>) {
                (value.first as DataResource.Success<ExerciseWeekDataForUserModel>).data.currentIntensityModifier
            } else {
                1.0
            }

            when (exerciseType) {
                ExerciseType.Aerobic -> viewModel.handlesSuccessForAerobic(
                    exerciseSetId = exerciseSetId,
                    exerciserPlanWeekModel = (value.second as DataResource.Success<ExerciserPlanModel.ExerciserPlanWeekModel>).data
                )
                ExerciseType.Resistance -> {
                    // Only the resistance path clears waitingToStart; the aerobic path leaves it
                    // unchanged.
                    viewModel.waitingToStart = false
                    viewModel.handlesSuccessForResistance(
                        exerciseSetId = exerciseSetId,
                        exerciserPlanWeekModel = (value.second as DataResource.Success<ExerciserPlanModel.ExerciserPlanWeekModel>).data
                    )
                }
            }
        }
    }

}
