/*
 * Turns a per-item key function into a key lookup by list index.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

class ItemKeyLambda(private val key: (item: Any?) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override operator fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
