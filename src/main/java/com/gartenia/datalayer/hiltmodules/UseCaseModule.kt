/*
 * Wires the data layer's use cases into Hilt's application-wide graph. Each provider takes
 * repository interfaces as parameters that Hilt resolves, and the save and delete providers also
 * take the preference utility. Each one returns a concrete Impl typed as its use-case interface.
 * Because the module is installed in SingletonComponent and every provider is @Singleton, each use
 * case is built once on first injection and then shared by all injection sites. The only provider
 * that uses another provider's output is the post-treatment notification config, which receives
 * the GetAllTreatmentDates singleton from this same module.
 */
package com.gartenia.datalayer.hiltmodules

import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotification
import com.gartenia.datalayer.usecase.CheckForNewExerciseProgressNotificationImpl
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkout
import com.gartenia.datalayer.usecase.DeleteCompleteUserWorkoutImpl
import com.gartenia.datalayer.usecase.GetAllTreatmentDates
import com.gartenia.datalayer.usecase.GetAllTreatmentDatesImpl
import com.gartenia.datalayer.usecase.GetCompleteUserWorkout
import com.gartenia.datalayer.usecase.GetCompleteUserWorkoutImpl
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfigImpl
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig
import com.gartenia.datalayer.usecase.GetSitToStandTestConfigImpl
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfigImpl
import com.gartenia.datalayer.usecase.GetVitalsConfig
import com.gartenia.datalayer.usecase.GetVitalsConfigImpl
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkout
import com.gartenia.datalayer.usecase.SaveCompleteUserWorkoutImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Being an object, this module needs no instance for Hilt to call its providers, and
 * SingletonComponent ties their scope to the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * Hilt binds by return type, so the method name does not have to match the use case it
     * provides. A second provider returning GetCompleteUserWorkout in the same component would be
     * a duplicate binding error at compile time.
     */
    @Provides
    @Singleton
    fun provideGetUserWorkoutWithExercises(
        userWorkoutRepository: UserWorkoutRepository,
        userExerciseRepository: UserExerciseRepository,
        userFatigueRepository: UserFatigueRepository,
    ): GetCompleteUserWorkout {
        return GetCompleteUserWorkoutImpl(
            userWorkoutRepository,
            userExerciseRepository,
            userFatigueRepository,
        )
    }

    /**
     * Unlike the read provider above, saving also needs PreferenceUtilInterface, so all three
     * repositories and the preferences must be resolvable in the graph or Dagger fails at compile
     * time.
     */
    @Provides
    @Singleton
    fun provideSaveUserWorkoutWithExercises(
        userWorkoutRepository: UserWorkoutRepository,
        userExerciseRepository: UserExerciseRepository,
        userFatigueRepository: UserFatigueRepository,
        preferencesUtil: PreferenceUtilInterface,
    ): SaveCompleteUserWorkout {
        return SaveCompleteUserWorkoutImpl(
            userWorkoutRepository,
            userExerciseRepository,
            userFatigueRepository,
            preferencesUtil
        )
    }

    /**
     * The six-minute walk and sit-to-stand providers take the same pair of repositories passed by
     * position, so the argument order must match their Impl constructors.
     */
    @Provides
    @Singleton
    fun provideIsSixMinWalkTestUpdateNeeded(
        userRepository: UserRepository,
        userTestRepository: UserTestRepository
    ): GetSixMinWalkTestConfig {
        return GetSixMinWalkTestConfigImpl(userRepository, userTestRepository)
    }

    @Provides
    @Singleton
    fun provideIsThirtySecSitToStandUpdateNeeded(
        userRepository: UserRepository,
        userTestRepository: UserTestRepository
    ): GetSitToStandTestConfig {
        return GetSitToStandTestConfigImpl(userRepository, userTestRepository)
    }

    @Provides
    @Singleton
    fun provideIsVitalsUpdateNeeded(
        userVitalsRepository: UserVitalsRepository
    ): GetVitalsConfig {
        return GetVitalsConfigImpl(userVitalsRepository)
    }

    @Provides
    @Singleton
    fun provideGetAllTreatmentDates(
        userRepository: UserRepository
    ): GetAllTreatmentDates {
        return GetAllTreatmentDatesImpl(userRepository)
    }

    /**
     * getAllTreatmentDates is the singleton built by provideGetAllTreatmentDates above, so this
     * use case shares that one instance with every other injection site.
     */
    @Provides
    @Singleton
    fun provideGetPostTreatmentExerciseNotificationConfig(
        userRepository: UserRepository,
        getAllTreatmentDates: GetAllTreatmentDates,
        userWorkoutRepository: UserWorkoutRepository,
    ): GetPostTreatmentExerciseNotificationConfig {
        // Named arguments keep this wiring correct even if the constructor's parameter order
        // changes.
        return GetPostTreatmentExerciseNotificationConfigImpl(
            userRepository = userRepository,
            getAllTreatmentDates = getAllTreatmentDates,
            userWorkoutRepository = userWorkoutRepository
        )
    }

    @Provides
    @Singleton
    fun provideCheckForNewExerciseProgressNotification(
        preferenceUtil: PreferenceUtilInterface,
        userRepository: UserRepository,
        userWorkoutRepository: UserWorkoutRepository,
    ): CheckForNewExerciseProgressNotification {
        return CheckForNewExerciseProgressNotificationImpl(
            preferenceUtil = preferenceUtil,
            userRepository = userRepository,
            userWorkoutRepository = userWorkoutRepository
        )
    }

    /**
     * Deleting takes the same four dependencies as saving, passed by name here rather than by
     * position.
     */
    @Provides
    @Singleton
    fun provideDeleteCompleteUserWorkout(
        userWorkoutRepository: UserWorkoutRepository,
        userExerciseRepository: UserExerciseRepository,
        userFatigueRepository: UserFatigueRepository,
        preferencesUtil: PreferenceUtilInterface,
    ): DeleteCompleteUserWorkout {
        return DeleteCompleteUserWorkoutImpl(
            userWorkoutRepository = userWorkoutRepository,
            userExerciseRepository = userExerciseRepository,
            userFatigueRepository = userFatigueRepository,
            preferencesUtil = preferencesUtil,
        )
    }
}
