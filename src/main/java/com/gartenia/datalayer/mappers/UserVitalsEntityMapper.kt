/*
 * Flattens a vitals model into its storage entity, copying id, userId, date, waist and weight
 * unchanged.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserVitalsEntity
import com.gartenia.datalayer.models.UserVitalsModel

class UserVitalsEntityMapper : Mapper<UserVitalsModel, UserVitalsEntity> {
    override fun map(input: UserVitalsModel): UserVitalsEntity {
        // The nested blood pressure model is split into separate systolic and diastolic columns.
        // UserVitalsMapper joins them back into one nested model.
        return UserVitalsEntity(
                id = input.id,
                userId = input.userId,
                date = input.date,
                bloodPressureSystolic = input.bloodPressureModel.systolicValue,
                bloodPressureDiastolic = input.bloodPressureModel.diastolicValue,
                waistMeasurement = input.waistMeasurement,
                weight = input.weight
        )
    }
}
