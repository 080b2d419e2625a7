/*
 * One-off navigation signals the age view model sends to its screen.
 */
package com.gartenia.cancerexercise.ui.myinfo.age

sealed class AgeEvents {

    object GoToNextScreen : AgeEvents()
}
