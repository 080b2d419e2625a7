/*
 * Supplies the app's CoroutineScope through Dagger's Factory interface. It delegates to the single
 * CoroutineScopeModule instance and rejects a null result. The factory needs no inputs, so one
 * shared instance sits in a lazily loaded holder class.
 */
package com.gartenia.cancerexercise.hiltmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineScope();
  }

  public static CoroutineScopeModule_ProvidesCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.providesCoroutineScope());
  }

  // The JVM creates INSTANCE once, the first time create() touches this holder class.
  private static final class InstanceHolder {
    static final CoroutineScopeModule_ProvidesCoroutineScopeFactory INSTANCE = new CoroutineScopeModule_ProvidesCoroutineScopeFactory();
  }
}
