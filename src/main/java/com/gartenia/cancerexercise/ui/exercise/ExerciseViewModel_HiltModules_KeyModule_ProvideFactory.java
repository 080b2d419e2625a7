/*
 * Supplies KeyModule's flag to Dagger as a Factory<Boolean>. The create method always returns one
 * shared instance, held in a nested class so it is built on first use. The get method boxes the
 * true returned by provide.
 */
package com.gartenia.cancerexercise.ui.exercise;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExerciseViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: the JVM builds INSTANCE once, when create first touches this
  // class.
  private static final class InstanceHolder {
    static final ExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
