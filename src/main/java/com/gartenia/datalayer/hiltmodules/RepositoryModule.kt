/*
 * Binds each repository interface to its concrete data repository, assembling it from caches
 * supplied by CacheModule and DAOs supplied by DatabaseModule. Two shapes appear: the plan and
 * detail repositories take the application Context plus a cache and no DAO, while the user
 * repositories take a DAO plus a cache. The custom exercise name repository takes all three, and
 * the user repository takes a DAO and two caches. Every provider is @Singleton, so each repository
 * is built once and shares the singleton cache instances with any other consumer of those cache
 * interfaces. Hilt resolves the dependency graph itself, so the providers need no particular call
 * order.
 */
package com.gartenia.datalayer.hiltmodules

import android.content.Context

import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface
import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface
import com.gartenia.datalayer.caches.interfaces.NonExerciserPlanCacheInterface
import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface
import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface
import com.gartenia.datalayer.daos.UserCheckinDAO
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO
import com.gartenia.datalayer.daos.UserDAO
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.daos.UserFatigueDAO
import com.gartenia.datalayer.daos.UserTestDAO
import com.gartenia.datalayer.daos.UserVitalsDAO
import com.gartenia.datalayer.daos.UserWorkoutDAO
import com.gartenia.datalayer.repositories.ExerciseDetailsDataRepository
import com.gartenia.datalayer.repositories.ExerciserPlanDataRepository
import com.gartenia.datalayer.repositories.NonExerciserDataRepository
import com.gartenia.datalayer.repositories.StretchDetailsDataRepository
import com.gartenia.datalayer.repositories.UserCheckinDataRepository
import com.gartenia.datalayer.repositories.UserCustomExerciseNameDataRepository
import com.gartenia.datalayer.repositories.UserDataRepository
import com.gartenia.datalayer.repositories.UserExerciseDataRepository
import com.gartenia.datalayer.repositories.UserFatigueDataRepository
import com.gartenia.datalayer.repositories.UserTestDataRepository
import com.gartenia.datalayer.repositories.UserVitalsDataRepository
import com.gartenia.datalayer.repositories.UserWorkoutDataRepository
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository
import com.gartenia.datalayer.repositories.interfacies.NonExerciserPlanRepository
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideExerciseDetailsRepository(
        @ApplicationContext applicationContext: Context,
        exerciseDetailsCache: ExerciseDetailsCacheInterface
    ): ExerciseDetailsRepository {
        // The Context comes from @ApplicationContext and is the Application itself, so keeping it
        // in this application-lived singleton does not retain any Activity.
        return ExerciseDetailsDataRepository(applicationContext, exerciseDetailsCache)
    }

    @Provides
    @Singleton
    fun provideExerciserPlanRepository(
        @ApplicationContext applicationContext: Context,
        exerciserPlanDataCache: ExerciserPlanDataCacheInterface
    ): ExerciserPlanRepository {
        // Same Context-plus-cache shape as the details repository. No DAO is passed, so this
        // repository does not reach the Room database through Hilt.
        return ExerciserPlanDataRepository(applicationContext, exerciserPlanDataCache)
    }

    @Provides
    @Singleton
    fun provideNonExerciserPlanRepository(
        @ApplicationContext applicationContext: Context,
        nonExerciserPlanDataCache: NonExerciserPlanCacheInterface
    ): NonExerciserPlanRepository {
        // The bound class name does not follow the interface's naming, so search for
        // NonExerciserDataRepository when tracing this binding.
        return NonExerciserDataRepository(applicationContext, nonExerciserPlanDataCache)
    }

    @Provides
    @Singleton
    fun provideStretchDetailsRepository(
        @ApplicationContext applicationContext: Context,
        stretchDetailsCache: StretchDetailsCacheInterface
    ): StretchDetailsRepository {
        // Stretch details mirror exercise details: the Application Context plus a singleton cache,
        // and no DAO.
        return StretchDetailsDataRepository(applicationContext, stretchDetailsCache)
    }

    @Provides
    @Singleton
    fun provideUserCheckinRepository(
        userCheckinDAO: UserCheckinDAO,
        userCheckinCache: UserCheckinCacheInterface
    ): UserCheckinRepository {
        // DAO-backed repositories receive an unscoped DAO from DatabaseModule and a singleton
        // cache. Because the repository itself is @Singleton, it keeps whichever DAO object it
        // received for its whole life.
        return UserCheckinDataRepository(userCheckinDAO, userCheckinCache)
    }

    @Provides
    @Singleton
    fun provideUserFatigueRepository(
        userFatigueDAO: UserFatigueDAO,
        userFatigueCache: UserFatigueCacheInterface
    ): UserFatigueRepository {
        // In every constructor in this module that takes both, the DAO is passed before the cache.
        return UserFatigueDataRepository(userFatigueDAO, userFatigueCache)
    }

    @Provides
    @Singleton
    fun provideUserRepository(
        userDAO: UserDAO,
        userCache: UserCacheInterface,
        onboardingCache: OnboardingCacheInterface
    ): UserRepository {
        // UserDataRepository is the only repository given two caches here, and
        // OnboardingCacheInterface is injected nowhere else in these modules.
        return UserDataRepository(userDAO, userCache, onboardingCache)
    }

    @Provides
    @Singleton
    fun provideUserTestRepository(
        userTestDAO: UserTestDAO,
        userTestCache: UserTestCacheInterface
    ): UserTestRepository {
        return UserTestDataRepository(userTestDAO, userTestCache)
    }

    @Provides
    @Singleton
    fun provideUserWorkoutRepository(
        userWorkoutDAO: UserWorkoutDAO,
        userWorkoutCache: UserWorkoutCacheInterface
    ): UserWorkoutRepository {
        return UserWorkoutDataRepository(userWorkoutDAO, userWorkoutCache)
    }

    @Provides
    @Singleton
    fun provideUserVitalsRepository(
        userVitalsDAO: UserVitalsDAO,
        userVitalsCache: UserVitalsCacheInterface
    ): UserVitalsRepository {
        return UserVitalsDataRepository(userVitalsDAO, userVitalsCache)
    }

    @Provides
    @Singleton
    fun provideUserExerciseRepository(
        userExerciseDAO: UserExerciseDAO,
        userExerciseCache: UserExerciseCacheInterface
    ): UserExerciseRepository {
        return UserExerciseDataRepository(userExerciseDAO, userExerciseCache)
    }

    @Provides
    @Singleton
    fun provideUserCustomExerciseNameRepository(
        @ApplicationContext applicationContext: Context,
        userCustomExerciseNameDAO: UserCustomExerciseNameDAO,
        userCustomExerciseNameCache: UserCustomExerciseNameCacheInterface
    ): UserCustomExerciseNameRepository {
        // This is the only provider that combines the application Context, a DAO and a cache. The
        // DAO comes from the DatabaseModule provider named
        // provideUserCustomExerciseNameRepository, which has the same method name as this one but
        // lives in a different object, so both coexist.
        return UserCustomExerciseNameDataRepository(applicationContext, userCustomExerciseNameDAO, userCustomExerciseNameCache)
    }
}
