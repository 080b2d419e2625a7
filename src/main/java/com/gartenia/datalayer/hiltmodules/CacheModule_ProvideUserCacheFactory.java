/*
 * Supplies the UserCacheInterface binding by forwarding each request to CacheModule.INSTANCE, with
 * no inputs needed.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserCacheFactory implements Factory<UserCacheInterface> {
  @Override
  public UserCacheInterface get() {
    return provideUserCache();
  }

  public static CacheModule_ProvideUserCacheFactory create() {
    // The same stateless factory is shared, created lazily through the holder class on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static UserCacheInterface provideUserCache() {
    // If the module method returns null, a NullPointerException is raised here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserCacheFactory INSTANCE = new CacheModule_ProvideUserCacheFactory();
  }
}
