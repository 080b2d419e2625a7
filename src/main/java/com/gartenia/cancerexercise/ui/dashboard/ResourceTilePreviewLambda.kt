package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object ResourceTilePreviewLambda : Function2<Composer, Int, Unit> {
  /**
   * The Surface paints the theme's background colour behind the tile and gives it a matching
   * content colour; the callback does nothing.
   */
  private val content: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
      ResourceTile({})
    }
  }

  // A composable lambda is compiled to take the composer and change flags as extra arguments.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
