package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.StretchDetailModel

interface StretchDetailsCacheInterface: DataCache {
    fun getStretchDetails(): List<StretchDetailModel>
    fun putStretchDetail(stretchDetails: List<StretchDetailModel>)
    /**
     * Looks up one entry by name; non-null return, so a miss cannot yield null.
     */
    fun getStretchDetail(name: String): StretchDetailModel
}
