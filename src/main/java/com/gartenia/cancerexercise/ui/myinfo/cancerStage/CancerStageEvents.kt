/*
 * One-shot screen signals; GoToNextScreen follows a successful save.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage

sealed class CancerStageEvents {
    object GoToNextScreen : CancerStageEvents()
}
