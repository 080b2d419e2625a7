/*
 * Sealed event type whose only case, GoToNextScreen, carries no data.
 */
package com.gartenia.cancerexercise.ui.myinfo.height

sealed class HeightEvents {
    object GoToNextScreen : HeightEvents()
}
