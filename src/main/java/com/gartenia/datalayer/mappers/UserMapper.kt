/*
 * Converts a stored user entity into a user model. Integer codes are turned into enum values
 * through each enum's getTypeByValue. Null columns are replaced with defaults: 0 or 0.0 for
 * numbers, false for the caregiver flag, empty strings for text and the time of mapping for dates.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserEntity
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.ExercisePlan
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.models.UserModel
import java.util.Calendar

class UserMapper : Mapper<UserEntity, UserModel> {
    override fun map(input: UserEntity): UserModel {
        // One timestamp is taken per call and shared by the three date fields. When planStartDate,
        // treatmentEndDate and treatmentNextDate are all missing, they get the same instant.
        val defaultDate = Calendar.getInstance().time
        // cancerStage is handed to getTypeByValue with no ?: default, while the other enum codes
        // fall back to 0 when null. For example, gender = null is looked up as code 0. id, age,
        // userId and groupId are copied as they are.
        return UserModel(
            id = input.id,
            age = input.age,
            cancerStage = CancerStage.getTypeByValue(input.cancerStage),
            cancerType = CancerType.getTypeByValue(input.cancerType ?: 0),
            caregiver = input.caregiver ?: false,
            daysExercisedForAerobic = input.daysExercisedForAerobic ?: 0,
            daysExercisedForStrength = input.daysExercisedForStrength ?: 0,
            exercisePlan = ExercisePlan.getTypeByValue(input.exercisePlan ?: 0),
            gender = Gender.getTypeByValue(input.gender ?: 0),
            height = input.height ?: 0.0,
            heightUnit = input.heightUnit ?: "",
            name = input.name ?: "",
            planStartDate = input.planStartDate ?: defaultDate,
            programConfirmation = ProgramConfirmation.getTypeByValue(
                input.programConfirmation ?: 0
            ),
            treatmentEndDate = input.treatmentEndDate ?: defaultDate,
            treatmentFrequency = TreatmentFrequency.getTypeByValue(input.treatmentFrequency ?: 0),
            treatmentNextDate = input.treatmentNextDate ?: defaultDate,
            treatmentType = TreatmentType.getTypeByValue(input.treatmentType ?: 0),
            weight = input.weight ?: 0.0,
            weightUnit = input.weightUnit ?: "",
            userId = input.userId,
            groupId = input.groupId
        )
    }
}
