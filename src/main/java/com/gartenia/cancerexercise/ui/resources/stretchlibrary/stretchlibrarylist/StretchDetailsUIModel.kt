/*
 * Carries one stretch's display fields for the library list, including a drawable id derived from
 * imageName.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist

import androidx.annotation.DrawableRes

internal data class StretchDetailsUIModel(
  val imageName: String,
  val title: String,
  val body: String,
  val resourceTitle: String,
  @DrawableRes val imageResource: Int,
)
