/*
 * A function object that ignores its argument and always returns null.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

object NullItemLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
