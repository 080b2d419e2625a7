/*
 * The closed set of states a stretch detail screen can show: loading, failed, or loaded with
 * title, description and image resource id.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail

sealed class StretchDetailUIState {

    data object Loading : StretchDetailUIState()

    data object Failed : StretchDetailUIState()

    data class Success(val title : String,val description: String, val imageResource: Int) : StretchDetailUIState()
}
