/*
 * Holds one user's profile as an immutable value: the cancer and treatment details, the exercise
 * plan and progress, the body measurements with their units, and the plan and treatment dates.
 */
package com.gartenia.datalayer.models

import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.ExercisePlan
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import java.util.Date

/**
 * The Int id and the String userId are separate fields; height and weight are plain Doubles read
 * against heightUnit and weightUnit, and every nullable field may be absent.
 */
data class UserModel(
    val id: Int,
    val age: Int?,
    val cancerStage: CancerStage?,
    val cancerType: CancerType,
    val caregiver: Boolean,
    val daysExercisedForAerobic: Int?,
    val daysExercisedForStrength: Int?,
    val exercisePlan: ExercisePlan,
    val gender: Gender,
    val height: Double,
    val heightUnit: String,
    val name: String,
    val planStartDate: Date,
    val programConfirmation: ProgramConfirmation,
    val treatmentEndDate: Date?,
    val treatmentFrequency: TreatmentFrequency,
    val treatmentNextDate: Date?,
    val treatmentType: TreatmentType,
    val weight: Double,
    val weightUnit: String,
    val userId: String,
    val groupId: String?
)
