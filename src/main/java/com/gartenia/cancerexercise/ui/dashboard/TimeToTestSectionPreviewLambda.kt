package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object TimeToTestSectionPreviewLambda : Function2<Composer, Int, Unit> {
  /**
   * Fixed arguments always give one state: both flags true, value 1, and Int callbacks that ignore
   * what they receive.
   */
  private val content: @Composable () -> Unit = {
    TimeToTestSectionView(true, true, { _: Int -> }, { _: Int -> }, 1)
  }

  // A composable lambda is compiled to take the composer and change flags as extra arguments.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
