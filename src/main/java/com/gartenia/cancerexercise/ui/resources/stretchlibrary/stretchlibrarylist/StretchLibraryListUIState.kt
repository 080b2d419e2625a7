/*
 * Screen states for the stretch list: Loading at first, Success with a title-sorted immutable
 * list, or Failed after a repository error.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist

import kotlinx.collections.immutable.PersistentList

internal sealed class StretchLibraryListUIState {
  data object Loading : StretchLibraryListUIState()
  data class Success(
    val dataModelList: PersistentList<StretchDetailsUIModel>
  ) : StretchLibraryListUIState()
  data object Failed : StretchLibraryListUIState()
}
