/*
 * Supplies the UserFatigueCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, with no dependencies.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserFatigueCacheFactory implements Factory<UserFatigueCacheInterface> {
  @Override
  public UserFatigueCacheInterface get() {
    // Nothing is remembered between calls, so the module is asked every time.
    return provideUserFatigueCache();
  }

  public static CacheModule_ProvideUserFatigueCacheFactory create() {
    // Hands out the single factory held by the lazily loaded holder class.
    return InstanceHolder.INSTANCE;
  }

  public static UserFatigueCacheInterface provideUserFatigueCache() {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserFatigueCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserFatigueCacheFactory INSTANCE = new CacheModule_ProvideUserFatigueCacheFactory();
  }
}
