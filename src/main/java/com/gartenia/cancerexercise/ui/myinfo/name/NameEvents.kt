/*
 * Declares the single one-off signal the name view model emits, telling the screen to move on.
 */
package com.gartenia.cancerexercise.ui.myinfo.name

sealed class NameEvents {
    object GoToNextScreen : NameEvents()
}
