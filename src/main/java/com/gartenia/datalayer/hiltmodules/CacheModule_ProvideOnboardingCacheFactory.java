/*
 * Provides the OnboardingCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and takes no inputs.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideOnboardingCacheFactory implements Factory<OnboardingCacheInterface> {
  @Override
  public OnboardingCacheInterface get() {
    return provideOnboardingCache();
  }

  public static CacheModule_ProvideOnboardingCacheFactory create() {
    // The nested holder gives one shared factory, and the JVM makes its initialization thread-safe
    // on first access.
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingCacheInterface provideOnboardingCache() {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideOnboardingCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideOnboardingCacheFactory INSTANCE = new CacheModule_ProvideOnboardingCacheFactory();
  }
}
