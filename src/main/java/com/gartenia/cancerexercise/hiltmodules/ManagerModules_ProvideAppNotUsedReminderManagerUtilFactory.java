/*
 * Builds the AppUsageNotificationsManagerInterface binding from seven dependencies. The factory
 * keeps one Provider per dependency. On each get() it pulls a value from every provider in turn
 * and hands them, in the same positional order, to
 * ManagerModules.provideAppNotUsedReminderManagerUtil, whose result must not be null. The static
 * create() and provideAppNotUsedReminderManagerUtil() let callers either hold the factory or call
 * the module directly with ready values.
 */
package com.gartenia.cancerexercise.hiltmodules;

import android.content.Context;

import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface;
import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig;
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig;
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig;
import com.gartenia.datalayer.usecase.GetVitalsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory implements Factory<AppUsageNotificationsManagerInterface> {
  // Providers are held rather than values, so each dependency is resolved only when get() runs and
  // reflects whatever the provider returns at that moment.
  private final Provider<Context> applicationContextProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider;

  private final Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider;

  private final Provider<GetVitalsConfig> getVitalsConfigProvider;

  private final Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider;

  // Stores the seven providers exactly as given, with no null checks; create() calls this
  // constructor.
  public ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory(
      Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.isSixMinWalkedUpdateNeededProvider = isSixMinWalkedUpdateNeededProvider;
    this.getSitToStandTestConfigProvider = getSitToStandTestConfigProvider;
    this.getVitalsConfigProvider = getVitalsConfigProvider;
    this.getPostTreatmentExerciseNotificationConfigProvider = getPostTreatmentExerciseNotificationConfigProvider;
  }

  // Calls the providers left to right in parameter order, so a provider that throws stops the
  // later ones from being asked and the module method is never reached. Nothing is cached here, so
  // a second get() resolves everything again.
  @Override
  public AppUsageNotificationsManagerInterface get() {
    return provideAppNotUsedReminderManagerUtil(applicationContextProvider.get(), preferenceUtilProvider.get(), coroutineScopeProvider.get(), isSixMinWalkedUpdateNeededProvider.get(), getSitToStandTestConfigProvider.get(), getVitalsConfigProvider.get(), getPostTreatmentExerciseNotificationConfigProvider.get());
  }

  // Returns a new factory on every call, unlike the holder-based create() of the factory that has
  // no inputs.
  public static ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory create(
      Provider<Context> applicationContextProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider) {
    return new ManagerModules_ProvideAppNotUsedReminderManagerUtilFactory(applicationContextProvider, preferenceUtilProvider, coroutineScopeProvider, isSixMinWalkedUpdateNeededProvider, getSitToStandTestConfigProvider, getVitalsConfigProvider, getPostTreatmentExerciseNotificationConfigProvider);
  }

  // Forwards the arguments unchanged to the ManagerModules singleton, in the same order as the
  // parameters; the parameter named isSixMinWalkedUpdateNeeded carries the GetSixMinWalkTestConfig
  // value. checkNotNullFromProvides throws NullPointerException if the module returns null, so
  // callers receive either a non-null manager or an exception.
  public static AppUsageNotificationsManagerInterface provideAppNotUsedReminderManagerUtil(
      Context applicationContext, PreferenceUtilInterface preferenceUtil,
      CoroutineScope coroutineScope, GetSixMinWalkTestConfig isSixMinWalkedUpdateNeeded,
      GetSitToStandTestConfig getSitToStandTestConfig, GetVitalsConfig getVitalsConfig,
      GetPostTreatmentExerciseNotificationConfig getPostTreatmentExerciseNotificationConfig) {
    return Preconditions.checkNotNullFromProvides(ManagerModules.INSTANCE.provideAppNotUsedReminderManagerUtil(applicationContext, preferenceUtil, coroutineScope, isSixMinWalkedUpdateNeeded, getSitToStandTestConfig, getVitalsConfig, getPostTreatmentExerciseNotificationConfig));
  }
}
