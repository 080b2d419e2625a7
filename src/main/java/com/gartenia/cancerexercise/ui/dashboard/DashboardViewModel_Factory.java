/*
 * Builds DashboardViewModel from eight injected dependencies. The constructor stores one Provider
 * per dependency. get() asks each provider for its instance and passes all eight, in a fixed
 * order, to newInstance(), which calls the ViewModel constructor. create() takes the same
 * parameter list as the constructor and returns a new factory on each call rather than a shared
 * one.
 */
package com.gartenia.cancerexercise.ui.dashboard;

import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface;
import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository;
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig;
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig;
import com.gartenia.datalayer.usecase.GetVitalsConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Provider of the user repository; its instance becomes the first constructor argument.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed to the interface, so any CurrentExerciseDataManagerInterface implementation bound in the
   * graph can be supplied.
   */
  private final Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider;

  private final Provider<UserCheckinRepository> checkinRepositoryProvider;

  private final Provider<UserFatigueRepository> fatigueRepositoryProvider;

  /**
   * Provides the GetSixMinWalkTestConfig use case, which is passed fifth to the DashboardViewModel
   * constructor.
   */
  private final Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider;

  private final Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider;

  private final Provider<GetVitalsConfig> getVitalsConfigProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get(), so building
   * the factory creates no repository or use case.
   */
  public DashboardViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserCheckinRepository> checkinRepositoryProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentExerciseDataManagerProvider = currentExerciseDataManagerProvider;
    this.checkinRepositoryProvider = checkinRepositoryProvider;
    this.fatigueRepositoryProvider = fatigueRepositoryProvider;
    this.isSixMinWalkedUpdateNeededProvider = isSixMinWalkedUpdateNeededProvider;
    this.getSitToStandTestConfigProvider = getSitToStandTestConfigProvider;
    this.getVitalsConfigProvider = getVitalsConfigProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call resolves all eight providers anew, in declaration order, and builds a separate
    // DashboardViewModel. Whether the dependencies themselves are shared depends on how each
    // provider is scoped.
    return newInstance(userRepositoryProvider.get(), currentExerciseDataManagerProvider.get(), checkinRepositoryProvider.get(), fatigueRepositoryProvider.get(), isSixMinWalkedUpdateNeededProvider.get(), getSitToStandTestConfigProvider.get(), getVitalsConfigProvider.get(), preferencesUtilProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-dependency factories that reuse one held
   * instance, because each factory owns its own set of providers.
   */
  public static DashboardViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserCheckinRepository> checkinRepositoryProvider,
      Provider<UserFatigueRepository> fatigueRepositoryProvider,
      Provider<GetSixMinWalkTestConfig> isSixMinWalkedUpdateNeededProvider,
      Provider<GetSitToStandTestConfig> getSitToStandTestConfigProvider,
      Provider<GetVitalsConfig> getVitalsConfigProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new DashboardViewModel_Factory(userRepositoryProvider, currentExerciseDataManagerProvider, checkinRepositoryProvider, fatigueRepositoryProvider, isSixMinWalkedUpdateNeededProvider, getSitToStandTestConfigProvider, getVitalsConfigProvider, preferencesUtilProvider);
  }

  /**
   * Arguments are forwarded by position, so a change to the DashboardViewModel constructor's
   * parameter order means this call, get() and create() must change together.
   */
  public static DashboardViewModel newInstance(UserRepository userRepository,
      CurrentExerciseDataManagerInterface currentExerciseDataManager,
      UserCheckinRepository checkinRepository, UserFatigueRepository fatigueRepository,
      GetSixMinWalkTestConfig isSixMinWalkedUpdateNeeded,
      GetSitToStandTestConfig getSitToStandTestConfig, GetVitalsConfig getVitalsConfig,
      PreferencesUtil preferencesUtil) {
    return new DashboardViewModel(userRepository, currentExerciseDataManager, checkinRepository, fatigueRepository, isSixMinWalkedUpdateNeeded, getSitToStandTestConfig, getVitalsConfig, preferencesUtil);
  }
}
