/*
 * Supplies the UserCustomExerciseNameCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, without any dependencies.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideUserCustomExerciseNameCacheFactory implements Factory<UserCustomExerciseNameCacheInterface> {
  @Override
  public UserCustomExerciseNameCacheInterface get() {
    // No result is cached in the factory, so each call reaches the module anew.
    return provideUserCustomExerciseNameCache();
  }

  public static CacheModule_ProvideUserCustomExerciseNameCacheFactory create() {
    // Every caller gets the same stateless factory, created once when the holder class first
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static UserCustomExerciseNameCacheInterface provideUserCustomExerciseNameCache() {
    // If the module yields null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserCustomExerciseNameCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideUserCustomExerciseNameCacheFactory INSTANCE = new CacheModule_ProvideUserCustomExerciseNameCacheFactory();
  }
}
