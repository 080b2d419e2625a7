/*
 * Wires every cache interface used by the data layer to a concrete implementation for Hilt. Each
 * provider builds its cache with a no-argument constructor, so a cache receives no injected
 * dependencies of its own. The module is installed in the singleton component and each provider is
 * scoped @Singleton. Hilt therefore calls each provider at most once per application component and
 * hands that same instance to every consumer, which is how the repositories built in
 * RepositoryModule share one cache object each. Nothing here depends on call order: Hilt creates a
 * cache the first time something asks for its interface.
 */
package com.gartenia.datalayer.hiltmodules

import com.gartenia.datalayer.caches.ExerciseDetailsCache
import com.gartenia.datalayer.caches.ExerciserPlanDataCache
import com.gartenia.datalayer.caches.NonExerciserPlanCache
import com.gartenia.datalayer.caches.OnboardingCache
import com.gartenia.datalayer.caches.StretchDetailsCache
import com.gartenia.datalayer.caches.UserCache
import com.gartenia.datalayer.caches.UserCheckinCache
import com.gartenia.datalayer.caches.UserCustomExerciseNameCache
import com.gartenia.datalayer.caches.UserExerciseCache
import com.gartenia.datalayer.caches.UserFatigueCache
import com.gartenia.datalayer.caches.UserTestCache
import com.gartenia.datalayer.caches.UserVitalsCache
import com.gartenia.datalayer.caches.UserWorkoutCache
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

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installed in SingletonComponent so these bindings live as long as the Application and are
 * visible to every Hilt component below it.
 */
@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    @Provides
    @Singleton
    fun provideExerciseDetailsCache(): ExerciseDetailsCacheInterface {
        return ExerciseDetailsCache()
    }

    @Provides
    @Singleton
    fun provideExerciserPlanDataCache(): ExerciserPlanDataCacheInterface {
        return ExerciserPlanDataCache()
    }

    @Provides
    @Singleton
    fun provideNonExerciserPlanCache(): NonExerciserPlanCacheInterface {
        return NonExerciserPlanCache()
    }

    @Provides
    @Singleton
    fun provideStretchDetailsCache(): StretchDetailsCacheInterface {
        return StretchDetailsCache()
    }

    @Provides
    @Singleton
    fun provideUserCache(): UserCacheInterface {
        return UserCache()
    }

    @Provides
    @Singleton
    fun provideUserCheckinCache(): UserCheckinCacheInterface {
        return UserCheckinCache()
    }

    @Provides
    @Singleton
    fun provideUserExerciseCache(): UserExerciseCacheInterface {
        return UserExerciseCache()
    }

    @Provides
    @Singleton
    fun provideUserFatigueCache(): UserFatigueCacheInterface {
        return UserFatigueCache()
    }

    @Provides
    @Singleton
    fun provideUserTestCache(): UserTestCacheInterface {
        return UserTestCache()
    }

    @Provides
    @Singleton
    fun provideUserWorkoutCache(): UserWorkoutCacheInterface {
        return UserWorkoutCache()
    }

    /**
     * OnboardingCacheInterface is requested by provideUserRepository together with
     * UserCacheInterface, so that repository holds two singleton caches.
     */
    @Provides
    @Singleton
    fun provideOnboardingCache(): OnboardingCacheInterface {
        return OnboardingCache()
    }

    @Provides
    @Singleton
    fun provideUserVitalsCache(): UserVitalsCacheInterface {
        return UserVitalsCache()
    }

    @Provides
    @Singleton
    fun provideUserCustomExerciseNameCache(): UserCustomExerciseNameCacheInterface {
        // Dropping @Singleton from any of these providers would give each injection site its own
        // fresh instance, so consumers would no longer share cached state.
        return UserCustomExerciseNameCache()
    }
}
