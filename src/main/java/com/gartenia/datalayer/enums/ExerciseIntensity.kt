/*
 * Models a 1 to 10 exercise intensity scale and exposes two lazily built lists, labels and codes
 * as text, both ordered from 10 down to 1.
 */
package com.gartenia.datalayer.enums

enum class ExerciseIntensity(val value: Int, val displayName: String) {
    One(1, "1: Very, very light"),
    Two(2, "2: Very light"),
    Three(3, "3: Light"),
    Four(4, "4: Somewhat hard"),
    Five(5, "5: Hard"),
    Six(6, "6: Hard"),
    Seven(7, "7: Very hard"),
    Eight(8, "8: Very hard"),
    Nine(9, "9: Very, very hard"),
    Ten(10, "10: Very, very hard");

    companion object {
        /**
         * Unknown codes fall back to One, the lightest level.
         */
        fun getTypeByValue(value: Int) : ExerciseIntensity {
            return when (value) {
                1 -> One
                2 -> Two
                3 -> Three
                4 -> Four
                5 -> Five
                6 -> Six
                7 -> Seven
                8 -> Eight
                9 -> Nine
                10 -> Ten
                else -> One
            }
        }

        /**
         * Built once on first access from entries in declaration order, then reversed, so the
         * first item is "10: Very, very hard".
         */
        val listOfDisplayNames: List<String> by lazy {
            val list = mutableListOf<String>()
            for(item in entries){
                list.add(item.displayName)
            }
            list.reverse()
            list.toList()
        }

        /**
         * Index-aligned with listOfDisplayNames: index 0 is "10".
         */
        val listOfValues: List<String> by lazy {
            val list = mutableListOf<String>()
            for(item in entries){
                list.add("${item.value}")
            }
            list.reverse()
            list.toList()
        }
    }
}
