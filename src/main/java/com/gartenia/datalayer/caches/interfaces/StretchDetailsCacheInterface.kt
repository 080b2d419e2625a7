package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.StretchDetailModel

interface StretchDetailsCacheInterface: DataCache {
    fun getStretchDetails(): List<StretchDetailModel>
    fun putStretchDetail(stretchDetails: List<StretchDetailModel>)
    /**
     * Looks up one entry by name; null on a miss.
     */
    fun getStretchDetail(name: String): StretchDetailModel?
}
