/*
 * Flattens a user model into its stored entity field by field. Cancer stage and type, exercise
 * plan, gender, program confirmation, treatment frequency and treatment type are stored as their
 * value property, while numbers, dates, units, names and ids are copied unchanged.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserEntity
import com.gartenia.datalayer.models.UserModel

class UserEntityMapper : Mapper<UserModel, UserEntity> {

    override fun map(input: UserModel): UserEntity {
        // cancerStage is the only one of these read with a safe call, so a user without a stage is
        // stored with a null stage, while the other value fields are read directly.
        return UserEntity(
                id = input.id,
                age = input.age,
                cancerStage = input.cancerStage?.value,
                cancerType = input.cancerType.value,
                caregiver = input.caregiver,
                daysExercisedForAerobic = input.daysExercisedForAerobic,
                daysExercisedForStrength = input.daysExercisedForStrength,
                exercisePlan = input.exercisePlan.value,
                gender = input.gender.value,
                height = input.height,
                heightUnit = input.heightUnit,
                name = input.name,
                planStartDate = input.planStartDate,
                programConfirmation = input.programConfirmation.value,
                treatmentEndDate = input.treatmentEndDate,
                treatmentFrequency = input.treatmentFrequency.value,
                treatmentNextDate = input.treatmentNextDate,
                treatmentType = input.treatmentType.value,
                weight = input.weight,
                weightUnit = input.weightUnit,
                userId = input.userId,
                groupId = input.groupId
        )
    }

}
