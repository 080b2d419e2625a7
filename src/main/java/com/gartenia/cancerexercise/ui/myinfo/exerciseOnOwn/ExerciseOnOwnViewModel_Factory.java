/*
 * Supplies ExerciseOnOwnViewModel to Dagger from two providers, one for UserRepository and one for
 * PreferencesUtil. Each get() reads both providers and passes the results to newInstance, which
 * calls the constructor with the repository first and the preferences helper second.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn;

import com.gartenia.datalayer.preferences.PreferencesUtil;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseOnOwnViewModel_Factory implements Factory<ExerciseOnOwnViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public ExerciseOnOwnViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public ExerciseOnOwnViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances their
    // scopes hand out.
    return newInstance(userRepositoryProvider.get(), preferencesUtilProvider.get());
  }

  public static ExerciseOnOwnViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    // Argument order matters: the repository provider comes first and the preferences provider
    // second, matching the constructor.
    return new ExerciseOnOwnViewModel_Factory(userRepositoryProvider, preferencesUtilProvider);
  }

  public static ExerciseOnOwnViewModel newInstance(UserRepository userRepository,
      PreferencesUtil preferencesUtil) {
    // Builds the view model directly when both dependencies are already at hand.
    return new ExerciseOnOwnViewModel(userRepository, preferencesUtil);
  }
}
