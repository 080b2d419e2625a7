package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object RatingOfPerceivedExertionTileLambda : Function2<Composer, Int, Unit> {
  /**
   * Created once with this object, so every call renders the tile through the same lambda
   * instance, with no arguments.
   */
  private val content: @Composable () -> Unit = {
    RatingOfPerceivedExertionTile()
  }

  // A composable lambda is compiled to take the composer and change flags as extra arguments.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
