/*
 * Maps integer codes 1 to 11 to cancer types, so a stored number can be turned back into its type.
 */
package com.gartenia.datalayer.enums

enum class CancerType(val value: Int) {
    Breast(1),
    Prostate(2),
    Lung(3),
    Colorectal(4),
    Lymphoma(5),
    Leukemia(6),
    Uterine(7),
    Ovarian(8),
    Melanoma(9),
    Pancreatic(10),
    Other(11);

    companion object {
        /**
         * Codes outside 1 to 11, such as 0 or 12, fall back to Other instead of failing.
         */
        fun getTypeByValue(value: Int) : CancerType {
            return when (value) {
                1 -> CancerType.Breast
                2 -> CancerType.Prostate
                3 -> CancerType.Lung
                4 -> CancerType.Colorectal
                5 -> CancerType.Lymphoma
                6 -> CancerType.Leukemia
                7 -> CancerType.Uterine
                8 -> CancerType.Ovarian
                9 -> CancerType.Melanoma
                10 -> CancerType.Pancreatic
                11 -> CancerType.Other
                else -> CancerType.Other
            }
        }
    }
}
