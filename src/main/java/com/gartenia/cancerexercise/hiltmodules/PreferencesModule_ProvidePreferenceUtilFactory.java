/*
 * Supplies PreferenceUtilInterface from the application Context. get() asks its single provider
 * for the Context and passes it to PreferencesModule.providePreferenceUtil, failing with
 * NullPointerException if that call returns null.
 */
package com.gartenia.cancerexercise.hiltmodules;

import android.content.Context;

import com.gartenia.datalayer.preferences.PreferenceUtilInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvidePreferenceUtilFactory implements Factory<PreferenceUtilInterface> {
  private final Provider<Context> applicationContextProvider;

  public PreferencesModule_ProvidePreferenceUtilFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  // No caching happens here; each call resolves the Context again and calls the module again.
  @Override
  public PreferenceUtilInterface get() {
    return providePreferenceUtil(applicationContextProvider.get());
  }

  public static PreferencesModule_ProvidePreferenceUtilFactory create(
      Provider<Context> applicationContextProvider) {
    return new PreferencesModule_ProvidePreferenceUtilFactory(applicationContextProvider);
  }

  // Usable without a factory instance when a Context is already at hand.
  public static PreferenceUtilInterface providePreferenceUtil(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferenceUtil(applicationContext));
  }
}
