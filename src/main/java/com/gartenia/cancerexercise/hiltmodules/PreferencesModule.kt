/*
 * Provides the app's one preference store, binding the interface to a concrete implementation so
 * every injector shares the same singleton instance.
 */
package com.gartenia.cancerexercise.hiltmodules

import android.content.Context

import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.preferences.PreferencesUtil

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

     @Singleton
    @Provides
    fun providePreferenceUtil(
         @ApplicationContext applicationContext: Context)
    : PreferenceUtilInterface{
        // It gets the application context because this object lives as long as the application.
        return PreferencesUtil(applicationContext)
    }
}
