/*
 * Keeps stretch detail models in memory, keyed by their name, for lookup by name or as a full
 * list. Lookups return null for unknown names until a put supplies them.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface
import com.gartenia.datalayer.models.StretchDetailModel

class StretchDetailsCache : StretchDetailsCacheInterface {

    private val stretchDetailsList = HashMap<String, StretchDetailModel>()

    override fun invalidate() {
        stretchDetailsList.clear()
    }

    /**
     * Adds to the existing entries rather than replacing them; with two models of the same name,
     * the later one in the list wins.
     */
    override fun putStretchDetail(list: List<StretchDetailModel>) {
        for (stretchDetailModel in list) {
            stretchDetailsList[stretchDetailModel.name] = stretchDetailModel
        }
    }

    override fun getStretchDetail(name: String): StretchDetailModel? {
        return stretchDetailsList[name]
    }

    /**
     * Order follows HashMap iteration, not the order the models were put in.
     */
    override fun getStretchDetails(): List<StretchDetailModel> {
        return stretchDetailsList.toList().map { it.second }
    }
}
