/*
 * Flow collector that writes each successful fatigue result into a shared reference that the
 * caller reads once collection ends; a later success replaces an earlier value.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserFatigueModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SaveUserWorkoutDataCollector<T>(
    private val preWorkoutFatigueValue: Ref.ObjectRef<Int?>
) : FlowCollector<DataResource<UserFatigueModel>> {
    override suspend fun emit(value: DataResource<UserFatigueModel>) {
        when (value) {
            is DataResource.Success -> {
                preWorkoutFatigueValue.element = value.data.value
            }
            is DataResource.Error,
            is DataResource.Loading -> { }
        }
    }
}
