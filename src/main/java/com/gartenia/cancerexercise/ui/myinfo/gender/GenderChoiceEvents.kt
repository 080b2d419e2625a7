/*
 * One-shot navigation signal the gender choice view model emits.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender

sealed class GenderChoiceEvents {

    object GoToNextScreen: GenderChoiceEvents()
}
