package com.gartenia.datalayer.repositories

/**
 * Runs block when this is true. Inline, so block may suspend where the caller may.
 */
internal inline fun Boolean.ifTrue(block: () -> Unit) {
    if (this) block()
}
