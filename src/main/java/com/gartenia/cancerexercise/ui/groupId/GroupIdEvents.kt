/*
 * Defines the single event that tells the screen to move onward.
 */
package com.gartenia.cancerexercise.ui.groupId

sealed class GroupIdEvents {
  object GoToNextScreen : GroupIdEvents()
}
