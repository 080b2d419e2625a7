/*
 * A singleton function that ignores its argument and always returns null.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

object ExerciseItemsNoKey : (Any?) -> Nothing? {
  override fun invoke(p1: Any?): Nothing? = null
}
