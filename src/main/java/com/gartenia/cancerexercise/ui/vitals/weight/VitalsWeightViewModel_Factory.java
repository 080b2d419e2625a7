/*
 * Builds VitalsWeightViewModel for Dagger from three providers: a user repository, a user-vitals
 * repository and a preference utility. The providers are stored when the factory is made, and get
 * resolves each one and passes the results to newInstance in constructor order. This factory keeps
 * per-instance state, so create returns a new factory on every call.
 */
package com.gartenia.cancerexercise.ui.vitals.weight;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.UserRepository;
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VitalsWeightViewModel_Factory implements Factory<VitalsWeightViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserVitalsRepository> userVitalsRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public VitalsWeightViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserVitalsRepository> userVitalsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userVitalsRepositoryProvider = userVitalsRepositoryProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public VitalsWeightViewModel get() {
    // The providers are queried on every get, so each view model receives whatever instances the
    // providers hand out at that moment.
    return newInstance(userRepositoryProvider.get(), userVitalsRepositoryProvider.get(), preferenceUtilProvider.get());
  }

  // Each call returns a new factory that keeps the given providers.
  public static VitalsWeightViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserVitalsRepository> userVitalsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new VitalsWeightViewModel_Factory(userRepositoryProvider, userVitalsRepositoryProvider, preferenceUtilProvider);
  }

  // Calling this directly with dependencies already in hand builds the view model without touching
  // any provider.
  public static VitalsWeightViewModel newInstance(UserRepository userRepository,
      UserVitalsRepository userVitalsRepository, PreferenceUtilInterface preferenceUtil) {
    return new VitalsWeightViewModel(userRepository, userVitalsRepository, preferenceUtil);
  }
}
