/*
 * Builds AppUsageNotificationsManager objects for dependency injection from seven providers: an
 * application Context, a CoroutineScope, a preference utility and four config use cases for the
 * six-minute walk test, the sit-to-stand test, vitals and post-treatment exercise notifications.
 * The constructor and create only store the providers, and nothing is resolved until get runs. get
 * pulls one value from each provider and hands all seven to newInstance. newInstance is the one
 * place that calls the manager's constructor, so code that already holds resolved values can call
 * it directly and skip the providers.
 */
package com.gartenia.cancerexercise.managers;

import android.content.Context;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig;
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig;
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig;
import com.gartenia.datalayer.usecase.GetVitalsConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppUsageNotificationsManager_Factory implements Factory<AppUsageNotificationsManager> {
  /**
   * Each provider field is final and is read only inside get, so one factory can serve many get
   * calls and asks its providers again on every call.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  private final Provider<GetSixMinWalkTestConfig> getSixMinWalkTestConfigProvider;

  private final Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider;

  private final Provider<GetVitalsConfig> getVitalsConfigProvider;

  private final Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider;

  public AppUsageNotificationsManager_Factory(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<GetSixMinWalkTestConfig> getSixMinWalkTestConfigProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.getSixMinWalkTestConfigProvider = getSixMinWalkTestConfigProvider;
    this.getSitToStandTestConfigProvider = getSitToStandTestConfigProvider;
    this.getVitalsConfigProvider = getVitalsConfigProvider;
    this.getPostTreatmentExerciseNotificationConfigProvider = getPostTreatmentExerciseNotificationConfigProvider;
  }

  /**
   * Resolves the providers left to right in constructor-parameter order. newInstance uses new, so
   * each call returns a separate manager and this class caches nothing.
   */
  @Override
  public AppUsageNotificationsManager get() {
    return newInstance(applicationContextProvider.get(), coroutineScopeProvider.get(), preferenceUtilProvider.get(), getSixMinWalkTestConfigProvider.get(), getSitToStandTestConfigProvider.get(), getVitalsConfigProvider.get(), getPostTreatmentExerciseNotificationConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static AppUsageNotificationsManager_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider,
      Provider<GetSixMinWalkTestConfig> getSixMinWalkTestConfigProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<GetPostTreatmentExerciseNotificationConfig> getPostTreatmentExerciseNotificationConfigProvider) {
    return new AppUsageNotificationsManager_Factory(applicationContextProvider, coroutineScopeProvider, preferenceUtilProvider, getSixMinWalkTestConfigProvider, getSitToStandTestConfigProvider, getVitalsConfigProvider, getPostTreatmentExerciseNotificationConfigProvider);
  }

  /**
   * Arguments are passed by position, so their order here and in get must match the manager's
   * constructor: Context first, then the scope, the preference utility and the four config use
   * cases.
   */
  public static AppUsageNotificationsManager newInstance(Context applicationContext,
      CoroutineScope coroutineScope, PreferenceUtilInterface preferenceUtil,
      GetSixMinWalkTestConfig getSixMinWalkTestConfig,
      GetSitToStandTestConfig getSitToStandTestConfig, GetVitalsConfig getVitalsConfig,
      GetPostTreatmentExerciseNotificationConfig getPostTreatmentExerciseNotificationConfig) {
    return new AppUsageNotificationsManager(applicationContext, coroutineScope, preferenceUtil, getSixMinWalkTestConfig, getSitToStandTestConfig, getVitalsConfig, getPostTreatmentExerciseNotificationConfig);
  }
}
