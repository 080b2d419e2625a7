/*
 * Supplies StretchDetailViewModel instances to dependency injection, built from providers of a
 * StretchDetailsRepository and a PreferenceUtilInterface. create wraps both providers in a new
 * factory. newInstance runs the constructor with ready values, repository first.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StretchDetailViewModel_Factory implements Factory<StretchDetailViewModel> {
  /**
   * Providers are kept rather than values, so each get call fetches both dependencies afresh.
   */
  private final Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider;

  private final Provider<PreferenceUtilInterface> preferenceUtilProvider;

  public StretchDetailViewModel_Factory(
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    this.stretchDetailsRepositoryProvider = stretchDetailsRepositoryProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public StretchDetailViewModel get() {
    // Queries both providers on every call, repository before preferences, so each call returns a
    // new view model. The factory holds only the providers and never an instance.
    return newInstance(stretchDetailsRepositoryProvider.get(), preferenceUtilProvider.get());
  }

  public static StretchDetailViewModel_Factory create(
      Provider<StretchDetailsRepository> stretchDetailsRepositoryProvider,
      Provider<PreferenceUtilInterface> preferenceUtilProvider) {
    return new StretchDetailViewModel_Factory(stretchDetailsRepositoryProvider, preferenceUtilProvider);
  }

  public static StretchDetailViewModel newInstance(StretchDetailsRepository stretchDetailsRepository,
      PreferenceUtilInterface preferenceUtil) {
    return new StretchDetailViewModel(stretchDetailsRepository, preferenceUtil);
  }
}
