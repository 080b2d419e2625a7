/*
 * Turns a per-item key lambda into an index-based one through items[p1].
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
