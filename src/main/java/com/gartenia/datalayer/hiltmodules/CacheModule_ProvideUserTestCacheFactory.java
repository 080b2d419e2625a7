/*
 * Provides the UserTestCacheInterface binding by forwarding each request to CacheModule.INSTANCE,
 * and needs no inputs.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserTestCacheFactory implements Factory<UserTestCacheInterface> {
  @Override
  public UserTestCacheInterface get() {
    // The factory stores no cache, so each get() goes back to the module.
    return provideUserTestCache();
  }

  public static CacheModule_ProvideUserTestCacheFactory create() {
    // Returns one shared stateless factory, built when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static UserTestCacheInterface provideUserTestCache() {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserTestCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserTestCacheFactory INSTANCE = new CacheModule_ProvideUserTestCacheFactory();
  }
}
