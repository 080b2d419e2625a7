/*
 * Builds StretchLibraryListViewModel instances for Dagger from two providers, one for the
 * stretch-details repository and one for preferences. The constructor or create() stores the
 * providers once, and each later get() takes a value from both and passes them to newInstance(),
 * which calls the ViewModel constructor.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StretchLibraryListViewModel_Factory implements Factory<StretchLibraryListViewModel> {
  private final Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public StretchLibraryListViewModel_Factory(
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.stretchDetailsRepositoryProvider = stretchDetailsRepositoryProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public StretchLibraryListViewModel get() {
    // Both providers are queried on every call and newInstance always uses new, so each get()
    // returns a separate ViewModel. Whether the repository and preferences objects are shared
    // depends on their own bindings.
    return newInstance(stretchDetailsRepositoryProvider.get(), preferenceUtilProvider.get());
  }

  public static StretchLibraryListViewModel_Factory create(
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new StretchLibraryListViewModel_Factory(stretchDetailsRepositoryProvider, preferenceUtilProvider);
  }

  public static StretchLibraryListViewModel newInstance(StretchDetailsRepository stretchDetailsRepository,
      PreferenceUtilInterface preferenceUtil) {
    return new StretchLibraryListViewModel(stretchDetailsRepository, preferenceUtil);
  }
}
