package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object CreateWorkoutTilePreviewLambda : Function2<Composer, Int, Unit> {
  /**
   * Created once with this object, so every call reuses the same lambda; the tile's callback is
   * empty and does nothing.
   */
  private val content: @Composable () -> Unit = {
    CreateWorkoutTile({})
  }

  // A composable lambda is compiled to take the composer and change flags as extra arguments.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
