/*
 * Turns a per-item content-type lambda into an index-based one through items[p1].
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

class ItemContentTypeFunction(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
