/*
 * Builds EditExercisesViewModel instances for dependency injection. The constructor stores a
 * provider of the custom exercise name repository. Each get() pulls a repository from that
 * provider and passes it to newInstance, which calls the ViewModel constructor. create() builds
 * the factory the same way the constructor does.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises;

import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditExercisesViewModel_Factory implements Factory<EditExercisesViewModel> {
  private final Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider;

  public EditExercisesViewModel_Factory(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider) {
    this.userCustomExerciseNameRepositoryProvider = userCustomExerciseNameRepositoryProvider;
  }

  @Override
  public EditExercisesViewModel get() {
    // The repository is fetched on every call, not at construction, so the provider's own scoping
    // decides whether ViewModels share one repository.
    return newInstance(userCustomExerciseNameRepositoryProvider.get());
  }

  public static EditExercisesViewModel_Factory create(
      Provider<UserCustomExerciseNameRepository> userCustomExerciseNameRepositoryProvider) {
    return new EditExercisesViewModel_Factory(userCustomExerciseNameRepositoryProvider);
  }

  public static EditExercisesViewModel newInstance(
      UserCustomExerciseNameRepository userCustomExerciseNameRepository) {
    return new EditExercisesViewModel(userCustomExerciseNameRepository);
  }
}
