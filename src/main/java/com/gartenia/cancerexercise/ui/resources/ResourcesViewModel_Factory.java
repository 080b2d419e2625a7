/*
 * Builds a ResourcesViewModel from a PreferencesUtil, which is resolved through the provider
 * captured by the constructor or by create.
 */
package com.gartenia.cancerexercise.ui.resources;

import com.gartenia.datalayer.preferences.PreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesViewModel_Factory implements Factory<ResourcesViewModel> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public ResourcesViewModel_Factory(Provider<PreferencesUtil> preferencesUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public ResourcesViewModel get() {
    // Queries the provider again on each call, so whether view models share one PreferencesUtil
    // depends on the provider's own scoping.
    return newInstance(preferencesUtilProvider.get());
  }

  public static ResourcesViewModel_Factory create(
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new ResourcesViewModel_Factory(preferencesUtilProvider);
  }

  public static ResourcesViewModel newInstance(PreferencesUtil preferencesUtil) {
    return new ResourcesViewModel(preferencesUtil);
  }
}
