package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object RatingOfPerceivedExertionTilePreviewLambda : Function2<Composer, Int, Unit> {
  /**
   * The Surface paints the theme's background colour behind the tile and gives it a matching
   * content colour for text and icons.
   */
  private val content: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
      RatingOfPerceivedExertionTile()
    }
  }

  // A composable lambda is compiled to take the composer and change flags as extra arguments.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
