/*
 * Caches one onboarding model and inherits invalidate() from DataCache.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.OnboardingModel

interface OnboardingCacheInterface: DataCache {
    /**
     * Null while nothing is stored.
     */
    fun getOnboardingModel(): OnboardingModel?
    fun putOnboardingModel(model: OnboardingModel)
}
