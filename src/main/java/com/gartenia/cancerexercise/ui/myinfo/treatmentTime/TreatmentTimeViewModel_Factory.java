/*
 * Builds TreatmentTimeViewModel instances for Dagger. The factory keeps one provider for
 * UserRepository and one for PreferencesUtil, and each get() draws a value from both and passes
 * them to newInstance(), which calls the constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TreatmentTimeViewModel_Factory implements Factory<TreatmentTimeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public TreatmentTimeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public TreatmentTimeViewModel get() {
    // Both providers are queried on every call, so each get() builds a new ViewModel. The
    // arguments must follow the constructor's order, repository first and preferences second.
    return newInstance(userRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  public static TreatmentTimeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new TreatmentTimeViewModel_Factory(userRepositoryProvider, preferencesUtilProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the ViewModel directly, without
   * going through providers.
   */
  public static TreatmentTimeViewModel newInstance(UserRepository userRepository,
      PreferencesUtil preferencesUtil) {
    return new TreatmentTimeViewModel(userRepository, preferencesUtil);
  }
}
