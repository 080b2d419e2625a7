/*
 * One-shot event asking for the details screen of a tapped item's resource title.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist

internal sealed class StretchLibraryListEvents {
  data class GoToDetailsScreen(val resourceTitle: String): StretchLibraryListEvents()
}
