/*
 * Binds three manager interfaces to concrete classes for the whole application, building each one
 * from its injected dependencies. Dagger resolves every parameter from its own binding, so the
 * coroutine scope and preferences come from the sibling modules and the Android context comes from
 * the application qualifier. Because each provider is singleton-scoped, everything that injects a
 * given interface shares one manager instance.
 */
package com.gartenia.cancerexercise.hiltmodules

import android.content.Context

import com.gartenia.cancerexercise.managers.AppUsageNotificationsManager
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManagerInterface
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManager
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface
import com.gartenia.cancerexercise.managers.ExerciseAlertManager
import com.gartenia.cancerexercise.managers.ExerciseAlertManagerInterface
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.GetAllTreatmentDates
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig
import com.gartenia.datalayer.usecase.GetVitalsConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

/**
 * Installing in the singleton component makes these bindings visible to every injection site in
 * the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object ManagerModules {

    /**
     * The manager is built once and shared by every injector, so it gets the application context
     * rather than an activity, and the long-lived object keeps no short-lived screen alive.
     */
    @Singleton
    @Provides
    fun provideExerciseAlertManagerUtil(
        @ApplicationContext applicationContext: Context,
        preferenceUtil : PreferenceUtilInterface,
        coroutineScope : CoroutineScope
    ): ExerciseAlertManagerInterface {
        // The constructor order here is context, then preferences, then scope.
        return ExerciseAlertManager(applicationContext,preferenceUtil, coroutineScope)
    }

    @Singleton
    @Provides
    fun provideAppNotUsedReminderManagerUtil(
        @ApplicationContext applicationContext: Context,
        preferenceUtil : PreferenceUtilInterface,
        coroutineScope : CoroutineScope,
        isSixMinWalkedUpdateNeeded: GetSixMinWalkTestConfig,
        getSitToStandTestConfig: GetSitToStandTestConfig,
        getVitalsConfig: GetVitalsConfig,
        getPostTreatmentExerciseNotificationConfig: GetPostTreatmentExerciseNotificationConfig,
    ): AppUsageNotificationsManagerInterface {
        // Arguments go in by position, and here the scope comes before the preferences, the
        // reverse of the parameter list and of the alert manager, so any reordering on either side
        // must keep the constructor's order.
        return AppUsageNotificationsManager(applicationContext, coroutineScope, preferenceUtil, isSixMinWalkedUpdateNeeded, getSitToStandTestConfig, getVitalsConfig, getPostTreatmentExerciseNotificationConfig)
    }

    /**
     * Injectors receive only the interface; the five repositories and the treatment-date use case
     * pass through unchanged, with the context last.
     */
    @Singleton
    @Provides
    fun provideCurrentExerciseDataManagerUtil(
        exerciserPlanRepository: ExerciserPlanRepository,
        userWorkoutRepository: UserWorkoutRepository,
        userRepository: UserRepository,
        userCheckinRepository: UserCheckinRepository,
        fatigueRepository: UserFatigueRepository,
        getAllTreatmentDates: GetAllTreatmentDates,
        @ApplicationContext applicationContext: Context

    ): CurrentExerciseDataManagerInterface {
        return CurrentExerciseDataManager(
            exerciserPlanRepository,
            userWorkoutRepository,
            userRepository,
            userCheckinRepository,
            fatigueRepository,
            getAllTreatmentDates,
            applicationContext
        )
    }

}
