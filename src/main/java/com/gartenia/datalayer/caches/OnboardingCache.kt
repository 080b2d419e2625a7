/*
 * Holds a single onboarding model in memory. The getter returns null before the first put and
 * after invalidate; each put replaces the stored model.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface
import com.gartenia.datalayer.models.OnboardingModel

class OnboardingCache : OnboardingCacheInterface {

    private var onboardingModel: OnboardingModel? = null

    override fun getOnboardingModel(): OnboardingModel? {
        return onboardingModel
    }

    override fun putOnboardingModel(model: OnboardingModel) {
        this.onboardingModel = model
    }

    override fun invalidate() {
        onboardingModel = null
    }
}
