/*
 * Provides the UserExerciseCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and takes no inputs.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserExerciseCacheFactory implements Factory<UserExerciseCacheInterface> {
  @Override
  public UserExerciseCacheInterface get() {
    // Each call is passed through to the module, because the factory keeps no instance.
    return provideUserExerciseCache();
  }

  public static CacheModule_ProvideUserExerciseCacheFactory create() {
    // One shared stateless factory, created lazily when the holder class is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static UserExerciseCacheInterface provideUserExerciseCache() {
    // A null return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserExerciseCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserExerciseCacheFactory INSTANCE = new CacheModule_ProvideUserExerciseCacheFactory();
  }
}
