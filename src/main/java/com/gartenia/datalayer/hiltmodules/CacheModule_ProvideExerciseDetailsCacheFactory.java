/*
 * Supplies the ExerciseDetailsCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and needs no inputs of its own.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideExerciseDetailsCacheFactory implements Factory<ExerciseDetailsCacheInterface> {
  @Override
  public ExerciseDetailsCacheInterface get() {
    return provideExerciseDetailsCache();
  }

  public static CacheModule_ProvideExerciseDetailsCacheFactory create() {
    // Every call returns the same stateless factory, built once when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static ExerciseDetailsCacheInterface provideExerciseDetailsCache() {
    // If the module returns null, this throws a NullPointerException rather than letting null into
    // the graph.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideExerciseDetailsCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideExerciseDetailsCacheFactory INSTANCE = new CacheModule_ProvideExerciseDetailsCacheFactory();
  }
}
