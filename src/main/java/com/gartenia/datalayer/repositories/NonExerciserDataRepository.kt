/*
 * Loads the non-exerciser plan as a flow of DataResource states. A cached plan is served at once
 * when allowed; otherwise Loading is emitted, loads under the same key are serialized through a
 * RequestDebouncer, and the bundled raw resource is parsed and mapped into an ExerciserPlanModel.
 * A successful load writes the plan to the cache and emits the copy read back from it, with the
 * work running on Dispatchers.Default.
 */
package com.gartenia.datalayer.repositories

import android.content.Context

import com.cancerExercise.datalayer.R
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.NonExerciserPlanCacheInterface
import com.gartenia.datalayer.datasource.FileDataSource
import com.gartenia.datalayer.datasource.fileResult
import com.gartenia.datalayer.dtos.ExerciserPlanDTO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.ExerciserPlanMapper
import com.gartenia.datalayer.models.ExerciserPlanModel
import com.gartenia.datalayer.repositories.interfacies.NonExerciserPlanRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NonExerciserDataRepository @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    internal val nonExerciserPlanDataCache: NonExerciserPlanCacheInterface
) : NonExerciserPlanRepository, FileDataSource {

    /**
     * Created on first use and held by the repository, so it coordinates loads across every flow
     * this instance returns.
     */
    internal val requestDebouncer: RequestDebouncer by lazy {
        RequestDebouncer()
    }

    /**
     * The mapper fields form a lazily built tree. The resistance exercise mapper feeds the
     * resistance workout mapper, which together with the aerobic workout mapper feeds the week
     * mapper, which feeds exerciserPlanMapper.
     */
    private val resistanceExerciseMapper: ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper.ResistanceExerciseMapper by lazy {
        ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper.ResistanceExerciseMapper()
    }

    private val resistanceWorkoutMapper: ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper by lazy {
        ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper(resistanceExerciseMapper)
    }

    private val aerobicWorkoutMapper: ExerciserPlanMapper.ExerciserPlanWeekMapper.AerobicWorkoutMapper by lazy {
        ExerciserPlanMapper.ExerciserPlanWeekMapper.AerobicWorkoutMapper()
    }

    private val exerciserPlanWeekMapper: ExerciserPlanMapper.ExerciserPlanWeekMapper by lazy {
        ExerciserPlanMapper.ExerciserPlanWeekMapper(
            aerobicWorkoutMapper,
            resistanceWorkoutMapper
        )
    }

    internal val exerciserPlanMapper: ExerciserPlanMapper by lazy {
        ExerciserPlanMapper(exerciserPlanWeekMapper)
    }

    /**
     * With useCache false both cache checks are skipped and the resource is always reloaded,
     * though the fresh result is still passed to putExerciserPlan.
     */
    override fun getNonExerciserPlan(useCache: Boolean): Flow<DataResource<ExerciserPlanModel>> =
        flow<DataResource<ExerciserPlanModel>> {
            if (useCache) {
                val cachedPlan = nonExerciserPlanDataCache.getExerciserPlan()
                if (cachedPlan != null) {
                    emit(DataResource.Success(cachedPlan))
                    return@flow
                }
            }

            // Emitted only when no cached plan was served, and before any waiting, so collectors
            // see a loading state during the debounce.
            emit(DataResource.Loading())

            // Wait for an in-flight request with the same key before loading again
            if (requestDebouncer.isRequestInflightElseEnqueue(nonExerciserPlanKey)) {
                requestDebouncer.awaitThenEnqueue(nonExerciserPlanKey)
            }

            try {
                // Checked again after waiting because the request that held the key may have just
                // filled the cache, which spares a second read and mapping.
                if (useCache) {
                    val cachedPlan = nonExerciserPlanDataCache.getExerciserPlan()
                    if (cachedPlan != null) {
                        emit(DataResource.Success(cachedPlan))
                        return@flow
                    }
                }

                val inputStream = applicationContext.resources.openRawResource(R.raw.non_exerciser_plan)

                when (val resource = fileResult<ExerciserPlanDTO>(inputStream)) {
                    is DataResource.Success -> {
                        exerciserPlanMapper.map(resource.data)
                            .also {
                                nonExerciserPlanDataCache.putExerciserPlan(it)
                            }.let { exerciserPlan ->
                                val plan = nonExerciserPlanDataCache.getExerciserPlan()
                                if (plan != null) {
                                    emit(DataResource.Success(plan))
                                } else {
                                    emit(DataResource.Error(CacheMissException()))
                                }
                            }
                    }
                    is DataResource.Error -> {
                        // Passes the parse failure's throwable and code through unchanged.
                        emit(DataResource.Error(resource.throwable, resource.code))
                    }
                    is DataResource.Loading -> {
                        // A Loading result from the parse is forwarded as another Loading state,
                        // and the flow then ends without a plan.
                        emit(DataResource.Loading())
                    }
                }
            } finally {
                // Runs on every exit, including the early return, an exception or cancellation,
                // so the key is always released.
                requestDebouncer.completeRequest(nonExerciserPlanKey)
            }
        }.flowOn(Dispatchers.Default)

    companion object {
        // Debouncer key for this load. Every call of getNonExerciserPlan uses it, so all such
        // loads are serialized against each other.
        private const val nonExerciserPlanKey: String = "NON_EXERCISER_PLAN_KEY"
    }
}
