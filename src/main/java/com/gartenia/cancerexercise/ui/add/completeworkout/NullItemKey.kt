/*
 * Returns null for every argument and ignores the item it receives.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
