package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.OnboardingModel

interface OnboardingCacheInterface: DataCache {
    /**
     * Non-null return, so with nothing stored an implementation must still supply a model or
     * throw.
     */
    fun getOnboardingModel(): OnboardingModel
    fun putOnboardingModel(model: OnboardingModel)
}
