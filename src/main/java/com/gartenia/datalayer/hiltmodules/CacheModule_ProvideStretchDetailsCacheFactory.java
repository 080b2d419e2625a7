/*
 * Provides the StretchDetailsCacheInterface binding by forwarding each request to
 * CacheModule.INSTANCE, and has no dependencies.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideStretchDetailsCacheFactory implements Factory<StretchDetailsCacheInterface> {
  @Override
  public StretchDetailsCacheInterface get() {
    // Nothing is stored in the factory, so every call goes back to the module.
    return provideStretchDetailsCache();
  }

  public static CacheModule_ProvideStretchDetailsCacheFactory create() {
    // All callers share one stateless instance, created when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static StretchDetailsCacheInterface provideStretchDetailsCache() {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideStretchDetailsCache());
  }

  private static final class InstanceHolder {
    static final CacheModule_ProvideStretchDetailsCacheFactory INSTANCE = new CacheModule_ProvideStretchDetailsCacheFactory();
  }
}
