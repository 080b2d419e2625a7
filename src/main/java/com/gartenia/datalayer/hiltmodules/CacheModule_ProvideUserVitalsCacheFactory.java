/*
 * Supplies the UserVitalsCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, with no dependencies.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserVitalsCacheFactory implements Factory<UserVitalsCacheInterface> {
  @Override
  public UserVitalsCacheInterface get() {
    // No instance is held here, so every call reaches the module again.
    return provideUserVitalsCache();
  }

  public static CacheModule_ProvideUserVitalsCacheFactory create() {
    // All callers share the same factory, which the JVM creates safely on first access to the
    // holder class.
    return InstanceHolder.INSTANCE;
  }

  public static UserVitalsCacheInterface provideUserVitalsCache() {
    // A null cache from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserVitalsCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserVitalsCacheFactory INSTANCE = new CacheModule_ProvideUserVitalsCacheFactory();
  }
}
