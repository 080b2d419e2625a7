/*
 * Builds AddYourOwnExerciseViewModel objects for dependency injection. The factory holds a
 * provider of UserCustomExerciseNameRepository. Each get() asks that provider for a repository and
 * hands it to newInstance, the one place that calls the view model constructor.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown;

import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddYourOwnExerciseViewModel_Factory implements Factory<AddYourOwnExerciseViewModel> {
  private final Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider;

  public AddYourOwnExerciseViewModel_Factory(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider) {
    // Only the provider is stored here, so no repository is resolved until get() runs.
    this.userCustomExerciseNameRepositoryProvider = userCustomExerciseNameRepositoryProvider;
  }

  @Override
  public AddYourOwnExerciseViewModel get() {
    // The provider is asked again on every get(). Whether two view models share a repository
    // depends on the repository's binding, not on this factory.
    return newInstance(userCustomExerciseNameRepositoryProvider.get());
  }

  public static AddYourOwnExerciseViewModel_Factory create(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider) {
    return new AddYourOwnExerciseViewModel_Factory(userCustomExerciseNameRepositoryProvider);
  }

  public static AddYourOwnExerciseViewModel newInstance(
      UserCustomExerciseNameRepository userCustomExerciseNameRepository) {
    return new AddYourOwnExerciseViewModel(userCustomExerciseNameRepository);
  }
}
