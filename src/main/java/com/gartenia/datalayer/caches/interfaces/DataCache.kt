/*
 * Base interface that every cache interface here extends, adding invalidate().
 */
package com.gartenia.datalayer.caches.interfaces

interface DataCache {
    fun invalidate()
}
