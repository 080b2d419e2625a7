/*
 * Holds one user's profile as an immutable value. Only id and userId are required; every other
 * field is nullable, so readers must handle absent data.
 */
package com.gartenia.datalayer.entities

import java.util.Date

/**
 * Being a data class, equality compares all fields, and copy builds modified versions.
 */
data class UserEntity(
    val id: Int,
    val age: Int?,
    val cancerStage: Int?,
    val cancerType: Int?,
    val caregiver: Boolean?,
    val daysExercisedForAerobic: Int?,
    val daysExercisedForStrength: Int?,
    val exercisePlan: Int?,
    val gender: Int?,
    val height: Double?,
    val heightUnit: String?,
    val name: String?,
    val planStartDate: Date?,
    val programConfirmation: Int?,
    val treatmentEndDate: Date?,
    val treatmentFrequency: Int?,
    val treatmentNextDate: Date?,
    val treatmentType: Int?,
    val weight: Double?,
    val weightUnit: String?,
    val userId: String,
    val groupId: String?
)
