/*
 * Maps codes 1 to 6 to current treatment types with display labels.
 */
package com.gartenia.datalayer.enums

enum class TreatmentType(val value: Int, val displayName: String) {
    None(1, "None"),
    JustHadSurgery(2, "Just Had Surgery"),
    InChemotherapy(3, "In Chemotherapy"),
    InRadiation(4, "In Radiation"),
    InImmunotherapy(5, "In Immunotherapy"),
    InHormoneTherapy(6, "In HormoneTherapy");

    companion object {
        /**
         * Any code outside 1 to 6 returns None, the same as code 1, so an unset or corrupt value
         * reads as no treatment.
         */
        fun getTypeByValue(value: Int) : TreatmentType {
            return when (value) {
                1 -> None
                2 -> JustHadSurgery
                3 -> InChemotherapy
                4 -> InRadiation
                5 -> InImmunotherapy
                6 -> InHormoneTherapy
                else -> None
            }
        }
    }
}
