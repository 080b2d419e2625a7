/*
 * Holds profile, exercise and treatment fields as mutable properties that all start as null, so a
 * caller can create an empty instance and set fields one at a time in any order; readers must
 * handle any field that is still unset.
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

class OnboardingModel {
    var planStartDate: Date? = null
    var name: String? = null
    var age: Int? = null
    var treatmentNextDate: Date? = null
    var groupID: String? = null
    var programConfirmation: ProgramConfirmation? = null
    var exercisePlan: ExercisePlan? = null
    var gender: Gender? = null
    var cancerType: CancerType? = null
    var cancerStage: CancerStage? = null
    /**
     * Height is a Double, and its unit is a separate free-form string that nothing here checks
     * against it.
     */
    var height: Double? = null
    var heightUnit: String? = null
    var weight: Int? = null
    var weightUnit: String? = null
    /**
     * Null means the count was never set, which is not the same as zero days.
     */
    var daysExercisedForAerobic: Int? = null
    var daysExercisedForStrength: Int? = null
    var treatmentType: TreatmentType? = null
    var careGiver: Boolean? = null
    var treatmentFrequency: TreatmentFrequency? = null
    var treatmentEndDate: Date? = null
}
