/*
 * Builds a vitals model from a stored entity, regrouping the two blood pressure columns into a
 * nested BloodPressureModel.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserVitalsEntity
import com.gartenia.datalayer.models.UserVitalsModel

class UserVitalsMapper : Mapper<UserVitalsEntity, UserVitalsModel> {
    override fun map(input: UserVitalsEntity): UserVitalsModel {
        // A missing systolic or diastolic reading becomes 0 and a missing waist becomes 0.0, while
        // weight and date are copied without a default.
        return UserVitalsModel(
                id = input.id,
                userId = input.userId,
                date = input.date,
                waistMeasurement = input.waistMeasurement ?: 0.0,
                weight = input.weight,
                bloodPressureModel = UserVitalsModel.BloodPressureModel(input.bloodPressureSystolic ?: 0, input.bloodPressureDiastolic ?: 0)
        )
    }
}
