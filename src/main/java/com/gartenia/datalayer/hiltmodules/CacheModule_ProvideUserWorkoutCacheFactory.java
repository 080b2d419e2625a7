/*
 * Provides the UserWorkoutCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and takes no inputs.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserWorkoutCacheFactory implements Factory<UserWorkoutCacheInterface> {
  @Override
  public UserWorkoutCacheInterface get() {
    // The factory keeps nothing between calls, so the module is asked on each get().
    return provideUserWorkoutCache();
  }

  public static CacheModule_ProvideUserWorkoutCacheFactory create() {
    // One stateless instance is shared, created when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static UserWorkoutCacheInterface provideUserWorkoutCache() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserWorkoutCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserWorkoutCacheFactory INSTANCE = new CacheModule_ProvideUserWorkoutCacheFactory();
  }
}
