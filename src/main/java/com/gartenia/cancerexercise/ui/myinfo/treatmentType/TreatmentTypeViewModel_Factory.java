/*
 * Builds TreatmentTypeViewModel instances for Dagger: create wraps a UserRepository provider, and
 * each get call pulls a repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TreatmentTypeViewModel_Factory implements Factory<TreatmentTypeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TreatmentTypeViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TreatmentTypeViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(userRepositoryProvider.get());
  }

  public static TreatmentTypeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TreatmentTypeViewModel_Factory(userRepositoryProvider);
  }

  public static TreatmentTypeViewModel newInstance(UserRepository userRepository) {
    return new TreatmentTypeViewModel(userRepository);
  }
}
