/*
 * Models the loading, failed and success states; success carries the group id and a progress
 * value.
 */
package com.gartenia.cancerexercise.ui.groupId

sealed class GroupIdState {
  object Loading : GroupIdState()
  data class Success(val groupId: String?, val progressBarValue: Double): GroupIdState()
  object Failed : GroupIdState()
}
