/*
 * Provides the UserCheckinCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and needs no inputs.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserCheckinCacheFactory implements Factory<UserCheckinCacheInterface> {
  @Override
  public UserCheckinCacheInterface get() {
    // The factory holds no cache, so each get() asks the module again.
    return provideUserCheckinCache();
  }

  public static CacheModule_ProvideUserCheckinCacheFactory create() {
    // Returns one shared factory, initialized thread-safely by the JVM when the holder class is
    // first used.
    return InstanceHolder.INSTANCE;
  }

  public static UserCheckinCacheInterface provideUserCheckinCache() {
    // A null cache from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserCheckinCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserCheckinCacheFactory INSTANCE = new CacheModule_ProvideUserCheckinCacheFactory();
  }
}
