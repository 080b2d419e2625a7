/*
 * Builds ExerciseAlertManager objects from three providers: an application Context, a preference
 * utility and a CoroutineScope. The constructor and create store the providers, get resolves them,
 * and newInstance calls the manager's constructor. Here the scope comes last, unlike in the
 * notifications manager factory where it is second.
 */
package com.gartenia.cancerexercise.managers;

import android.content.Context;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExerciseAlertManager_Factory implements Factory<ExerciseAlertManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ExerciseAlertManager_Factory(Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Each call resolves all three providers and returns a new ExerciseAlertManager, because nothing
   * is cached in this class.
   */
  @Override
  public ExerciseAlertManager get() {
    return newInstance(applicationContextProvider.get(), preferenceUtilProvider.get(), coroutineScopeProvider.get());
  }

  public static ExerciseAlertManager_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ExerciseAlertManager_Factory(applicationContextProvider, preferenceUtilProvider, coroutineScopeProvider);
  }

  public static ExerciseAlertManager newInstance(Context applicationContext,
      PreferenceUtilInterface preferenceUtil, CoroutineScope coroutineScope) {
    return new ExerciseAlertManager(applicationContext, preferenceUtil, coroutineScope);
  }
}
