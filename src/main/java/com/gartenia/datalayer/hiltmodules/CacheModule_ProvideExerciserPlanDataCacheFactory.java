/*
 * Supplies the ExerciserPlanDataCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and has no dependencies.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideExerciserPlanDataCacheFactory implements Factory<ExerciserPlanDataCacheInterface> {
  @Override
  public ExerciserPlanDataCacheInterface get() {
    // No instance is kept here, so each get() reaches the module again.
    return provideExerciserPlanDataCache();
  }

  public static CacheModule_ProvideExerciserPlanDataCacheFactory create() {
    // One shared stateless factory is served, created the first time the holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static ExerciserPlanDataCacheInterface provideExerciserPlanDataCache() {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideExerciserPlanDataCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideExerciserPlanDataCacheFactory INSTANCE = new CacheModule_ProvideExerciserPlanDataCacheFactory();
  }
}
