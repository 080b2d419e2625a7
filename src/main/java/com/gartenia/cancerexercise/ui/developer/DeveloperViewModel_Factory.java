/*
 * Builds DeveloperViewModel objects for Dagger from one Provider per constructor dependency. The
 * create method wraps a set of providers in a factory. Each call to get asks every provider for a
 * value and passes the results to newInstance, which calls the constructor. The factory caches no
 * view model, so each get returns a new one. Whether the dependencies themselves are shared
 * depends on how each provider is scoped.
 */
package com.gartenia.cancerexercise.ui.developer;

import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface;
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository;
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkoutImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperViewModel_Factory implements Factory<DeveloperViewModel> {
  // The five provider fields are set once in the constructor and never reassigned, and they are
  // the factory's only state; none is asked for a value until get runs.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider;

  private final Provider<UserWorkoutRepository> userWorkoutRepositoryProvider;

  private final Provider<UserExerciseRepository> userExerciseRepositoryProvider;

  // This provider is typed to the concrete SaveCompleteUserWorkoutImpl class, not an interface, so
  // the binding graph has to supply that exact type here.
  private final Provider<SaveCompleteUserWorkoutImpl> saveUserWorkoutWithExercisesImplProvider;

  public DeveloperViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<SaveCompleteUserWorkoutImpl> saveUserWorkoutWithExercisesImplProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentExerciseDataManagerProvider = currentExerciseDataManagerProvider;
    this.userWorkoutRepositoryProvider = userWorkoutRepositoryProvider;
    this.userExerciseRepositoryProvider = userExerciseRepositoryProvider;
    this.saveUserWorkoutWithExercisesImplProvider = saveUserWorkoutWithExercisesImplProvider;
  }

  @Override
  public DeveloperViewModel get() {
    // The providers are queried left to right, in the view model constructor's parameter order, so
    // the dependencies are created in this order. If any provider throws, get throws and no view
    // model is returned.
    return newInstance(userRepositoryProvider.get(), currentExerciseDataManagerProvider.get(), userWorkoutRepositoryProvider.get(), userExerciseRepositoryProvider.get(), saveUserWorkoutWithExercisesImplProvider.get());
  }

  // Same effect as calling the public constructor, but gives call sites a static entry point that
  // takes the five providers in the same order.
  public static DeveloperViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentExerciseDataManagerInterface> currentExerciseDataManagerProvider,
      Provider<UserWorkoutRepository> userWorkoutRepositoryProvider,
      Provider<UserExerciseRepository> userExerciseRepositoryProvider,
      Provider<SaveCompleteUserWorkoutImpl> saveUserWorkoutWithExercisesImplProvider) {
    return new DeveloperViewModel_Factory(userRepositoryProvider, currentExerciseDataManagerProvider, userWorkoutRepositoryProvider, userExerciseRepositoryProvider, saveUserWorkoutWithExercisesImplProvider);
  }

  // Static and independent of the provider fields, so code that already holds the five
  // dependencies can build a view model without a factory.
  public static DeveloperViewModel newInstance(UserRepository userRepository,
      CurrentExerciseDataManagerInterface currentExerciseDataManager,
      UserWorkoutRepository userWorkoutRepository,
      UserExerciseRepository userExerciseRepository,
      SaveCompleteUserWorkoutImpl saveUserWorkoutWithExercisesImpl) {
    // Arguments are passed by position with no null checks, so whatever a provider returned
    // reaches the constructor unchanged.
    return new DeveloperViewModel(userRepository, currentExerciseDataManager, userWorkoutRepository, userExerciseRepository, saveUserWorkoutWithExercisesImpl);
  }
}
