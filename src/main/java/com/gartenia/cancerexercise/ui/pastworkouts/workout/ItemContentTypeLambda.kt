/*
 * Adapts a per-item content-type function to lookup by list index; an out-of-range index throws.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

class ItemContentTypeLambda(private val contentType: (item: Any?) -> Any?,  private val items: List<Any>)
    : (Int) -> Any? {

    override operator fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
