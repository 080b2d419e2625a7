/*
 * Builds the ExerciseAlertManagerInterface binding from the application Context, the preference
 * helper and a CoroutineScope. get() pulls one value from each of the three providers and passes
 * them, in that order, to ManagerModules.provideExerciseAlertManagerUtil, rejecting a null result.
 */
package com.gartenia.cancerexercise.hiltmodules;

import android.content.Context;

import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface;
import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModules_ProvideExerciseAlertManagerUtilFactory implements Factory<ExerciseAlertManagerInterface> {
  // The three providers are stored unchecked and read only when get() runs.
  private final Provider<Context> applicationContextProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ManagerModules_ProvideExerciseAlertManagerUtilFactory(
      Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Every call resolves all three providers afresh; if one throws, the module method is not
  // called.
  @Override
  public ExerciseAlertManagerInterface get() {
    return provideExerciseAlertManagerUtil(applicationContextProvider.get(), preferenceUtilProvider.get(), coroutineScopeProvider.get());
  }

  // Returns a new factory for each call, wrapping the given providers.
  public static ManagerModules_ProvideExerciseAlertManagerUtilFactory create(
      Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ManagerModules_ProvideExerciseAlertManagerUtilFactory(applicationContextProvider, preferenceUtilProvider, coroutineScopeProvider);
  }

  // Delegates straight to the ManagerModules singleton. checkNotNullFromProvides turns a null
  // return into a NullPointerException, so the caller never receives null.
  public static ExerciseAlertManagerInterface provideExerciseAlertManagerUtil(
      Context applicationContext, PreferenceUtilInterface preferenceUtil,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(ManagerModules.INSTANCE.provideExerciseAlertManagerUtil(applicationContext, preferenceUtil, coroutineScope));
  }
}
