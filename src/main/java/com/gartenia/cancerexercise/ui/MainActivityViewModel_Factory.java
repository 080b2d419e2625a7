/*
 * Builds MainActivityViewModel from five providers: PreferencesUtil, the user, exercise-details
 * and stretch-details repositories, and AppUsageNotificationsManagerInterface. The constructor and
 * create only store the providers. get resolves all five and passes them to newInstance, which
 * calls the view model constructor. Each get call produces a new view model, because nothing is
 * cached here.
 */
package com.gartenia.cancerexercise.ui;

import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface;
import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * This factory takes the concrete PreferencesUtil type, while the manager factories take
   * PreferenceUtilInterface, so the two are bound separately.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider;

  private final Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider;

  private final Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerInterfaceProvider;

  public MainActivityViewModel_Factory(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerInterfaceProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.exerciseDetailsRepositoryProvider = exerciseDetailsRepositoryProvider;
    this.stretchDetailsRepositoryProvider = stretchDetailsRepositoryProvider;
    this.appUsageNotificationsManagerInterfaceProvider = appUsageNotificationsManagerInterfaceProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order and forwards the values by position.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(preferencesUtilProvider.get(), userRepositoryProvider.get(), exerciseDetailsRepositoryProvider.get(), stretchDetailsRepositoryProvider.get(), appUsageNotificationsManagerInterfaceProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExerciseDetailsRepository> exerciseDetailsRepositoryProvider,
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<AppUsageNotificationsManagerInterface> appUsageNotificationsManagerInterfaceProvider) {
    return new MainActivityViewModel_Factory(preferencesUtilProvider, userRepositoryProvider, exerciseDetailsRepositoryProvider, stretchDetailsRepositoryProvider, appUsageNotificationsManagerInterfaceProvider);
  }

  /**
   * The parameter order must match MainActivityViewModel's constructor, and get depends on that
   * order.
   */
  public static MainActivityViewModel newInstance(PreferencesUtil preferencesUtil,
      UserRepository userRepository, ExerciseDetailsRepository exerciseDetailsRepository,
      StretchDetailsRepository stretchDetailsRepository,
      AppUsageNotificationsManagerInterface appUsageNotificationsManagerInterface) {
    return new MainActivityViewModel(preferencesUtil, userRepository, exerciseDetailsRepository, stretchDetailsRepository, appUsageNotificationsManagerInterface);
  }
}
