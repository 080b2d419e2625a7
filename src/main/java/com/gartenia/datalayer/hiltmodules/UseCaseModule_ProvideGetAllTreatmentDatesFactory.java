/*
 * Supplies a GetAllTreatmentDates use case built by UseCaseModule.INSTANCE from a UserRepository.
 * The repository is resolved from its Provider on each get() and passed through the static
 * provideGetAllTreatmentDates, which rejects a null result.
 */
package com.gartenia.datalayer.hiltmodules;

import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.usecase.GetAllTreatmentDates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetAllTreatmentDatesFactory implements Factory<GetAllTreatmentDates> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideGetAllTreatmentDatesFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAllTreatmentDates get() {
    // With a single dependency, the only failure points are the repository provider and the
    // module's own null check.
    return provideGetAllTreatmentDates(userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAllTreatmentDatesFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideGetAllTreatmentDatesFactory(userRepositoryProvider);
  }

  public static GetAllTreatmentDates provideGetAllTreatmentDates(UserRepository userRepository) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAllTreatmentDates(userRepository));
  }
}
