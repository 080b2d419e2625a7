/*
 * Maps each onboarding screen to a position in the flow and divides it by a fixed step count to
 * give the progress bar fraction. Screen view models call getProgressAsFraction with their own
 * enum value.
 */
package com.gartenia.cancerexercise.ui.myinfo

object MyInfoScreens {

    enum class MyInfoScreenEnums() {
        GENDERCHOICE,
        WEIGHT,
        HEIGHT,
        NAME,
        AGE,
        CANCERTYPE,
        CANCERSTAGE,
        CANCEREEXERCISEWARNING,
        CANCERTREATMENTTYPE,
        CANCERTREATMENTTIME,
        DAYSHEARTRATEINCREASE,
        DAYSSTRENGTHTRAING,
        GROUPID,
        EXERCISEONOWN
    }

    /**
     * Positions follow the flow rather than declaration order, and later screens use half and
     * quarter steps, so CANCERTREATMENTTIME and CANCEREEXERCISEWARNING share 7.5.
     */
    private fun getProgress(screenEnum: MyInfoScreenEnums): Double {
        return when (screenEnum) {
            MyInfoScreenEnums.GENDERCHOICE -> 0.0
            MyInfoScreenEnums.WEIGHT -> 1.0
            MyInfoScreenEnums.HEIGHT -> 2.0
            MyInfoScreenEnums.NAME -> 3.0
            MyInfoScreenEnums.AGE -> 4.0
            MyInfoScreenEnums.CANCERTYPE -> 5.0
            MyInfoScreenEnums.CANCERSTAGE -> 6.0
            MyInfoScreenEnums.CANCERTREATMENTTYPE -> 7.0
            MyInfoScreenEnums.CANCERTREATMENTTIME -> 7.5
            MyInfoScreenEnums.CANCEREEXERCISEWARNING -> 7.5
            MyInfoScreenEnums.DAYSHEARTRATEINCREASE -> 8.0
            MyInfoScreenEnums.DAYSSTRENGTHTRAING -> 8.25
            MyInfoScreenEnums.GROUPID -> 8.5
            MyInfoScreenEnums.EXERCISEONOWN -> 8.75
        }
    }

    private const val NUMBEROFSTEPS = 9.0

    /**
     * For example, AGE gives 4.0 / 9.0 ≈ 0.444, and EXERCISEONOWN, the highest entry, gives 8.75 /
     * 9.0 ≈ 0.972, so no screen reaches 1.0.
     */
    fun getProgressAsFraction(screenEnum: MyInfoScreenEnums): Double {
        return getProgress(screenEnum) / NUMBEROFSTEPS
    }
}
