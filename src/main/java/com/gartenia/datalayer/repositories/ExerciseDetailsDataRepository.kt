/*
 * Supplies exercise progression models as flows of DataResource, answering from an in-memory cache
 * when asked and otherwise reading a bundled raw JSON resource, parsing it with Gson, mapping it
 * to models and storing them in the cache. The single-exercise lookup reuses the list load, then
 * reads its entry back from the cache that load filled. File loads go through a request debouncer
 * under one shared key, and the cache is checked again after any wait, so a caller that waited can
 * use data an earlier load stored.
 */
package com.gartenia.datalayer.repositories

import android.content.Context
import com.cancerExercise.datalayer.R
import com.google.gson.Gson
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface
import com.gartenia.datalayer.datasource.FileDataSource
import com.gartenia.datalayer.dtos.ExerciseDetailsDTO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.ExerciseDetailsMapper
import com.gartenia.datalayer.models.ExerciseProgressionModel
import com.gartenia.datalayer.repositories.interfacies.ExerciseDetailsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ExerciseDetailsDataRepository @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    internal val exerciseDetailsCache: ExerciseDetailsCacheInterface,
) : ExerciseDetailsRepository, FileDataSource {

    /**
     * Each repository instance has its own debouncer, so waiting only coordinates loads made
     * through the same instance.
     */
    private val requestDebouncer: RequestDebouncer by lazy { RequestDebouncer() }
    private val progressionMapper: ExerciseDetailsMapper.ProgressionMapper by lazy { ExerciseDetailsMapper.ProgressionMapper() }
    /**
     * The mappers form a chain: the progression mapper feeds the detail mapper, which feeds the
     * list mapper used in the load.
     */
    private val exerciseDetailMapper: ExerciseDetailsMapper.ExerciseDetailMapper by lazy { ExerciseDetailsMapper.ExerciseDetailMapper(progressionMapper) }
    private val exerciseDetailsMapper: ExerciseDetailsMapper by lazy { ExerciseDetailsMapper(exerciseDetailMapper) }

    /**
     * With useCache false both cache checks are skipped, so the file is always reread and the
     * cached list overwritten.
     */
    override fun getExerciseDetails(useCache: Boolean): Flow<DataResource<List<ExerciseProgressionModel>>> {
        return flow {
            // Try to get from cache first if requested
            if (useCache) {
                val cachedData = exerciseDetailsCache.getExerciseDetails()
                // An empty cached list counts as a miss, so it never stops a reload.
                if (cachedData.isNotEmpty()) {
                    emit(DataResource.Success(cachedData))
                    return@flow
                }
            }

            // Loading is emitted only on the path that may read the file, never for a cache hit.
            emit(DataResource.Loading<Nothing>())
            // Every path after this point, whether waiting or not, must reach completeRequest with
            // the same key; the finally block below calls it on every exit.
            if (requestDebouncer.isRequestInflightElseEnqueue(exerciserPlanKey)) {
                requestDebouncer.awaitThenEnqueue(exerciserPlanKey)
            }

            try {
                // Check the cache again after waiting for any in-flight request
                if (useCache) {
                    // A load that finished while this call waited has already filled the cache, so
                    // this hit avoids rereading the file.
                    val cachedData = exerciseDetailsCache.getExerciseDetails()
                    if (cachedData.isNotEmpty()) {
                        emit(DataResource.Success(cachedData))
                        return@flow
                    }
                }

                // Load from file
                val inputStream = applicationContext.resources.openRawResource(R.raw.exercise_details)

                // Load from file on IO dispatcher
                val result = withContext(Dispatchers.IO) {
                    // Only IOException becomes an Error resource; a Gson parse failure is not
                    // caught here and ends the flow with that exception, while the outer finally
                    // still releases the key.
                    try {
                        val buffer = inputStream.readBytes()
                        val jsonEncodedExercises = String(buffer, Charsets.UTF_8)
                        val exerciseDetailsDTO = Gson().fromJson(jsonEncodedExercises, ExerciseDetailsDTO::class.java)
                        DataResource.Success(exerciseDetailsDTO)
                    } catch (e: IOException) {
                        DataResource.Error<Nothing>(e)
                    } finally {
                        inputStream.close()
                    }
                }

                when (result) {
                    is DataResource.Success -> {
                        val modelData = exerciseDetailsMapper.map(result.data)
                        exerciseDetailsCache.putExerciseDetails(modelData)
                        // Emits the list the cache returns after the put rather than modelData
                        // itself, so callers see the cache's contents.
                        emit(DataResource.Success(exerciseDetailsCache.getExerciseDetails()))
                    }

                    is DataResource.Error -> {
                        emit(DataResource.Error(result.throwable, result.code))
                    }

                    is DataResource.Loading -> emit(DataResource.Loading())
                }
            } finally {
                requestDebouncer.completeRequest(exerciserPlanKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Without flowOn this outer flow runs in the collector's context; only the upstream list load
     * moves to Dispatchers.Default.
     */
    override fun getExerciseDetail(exerciseName: String, useCache: Boolean): Flow<DataResource<ExerciseProgressionModel>> {
        return flow {
            // Try to get from cache first if requested
            if (useCache) {
                val cachedDetail = exerciseDetailsCache.getExerciseDetail(exerciseName)
                if (cachedDetail != null) {
                    emit(DataResource.Success(cachedDetail))
                    return@flow
                }
            }

            // Passes false so the file is always reread, then looks the name up in the freshly
            // filled cache; a name missing from the file yields Loading followed by an Error
            // carrying CacheMissException.
            getExerciseDetails(false).collect { resource ->
                when (resource) {
                    is DataResource.Loading -> emit(DataResource.Loading())
                    is DataResource.Success -> {
                        val cachedDetail = exerciseDetailsCache.getExerciseDetail(exerciseName)
                        if (cachedDetail != null) {
                            emit(DataResource.Success(cachedDetail))
                        } else {
                            emit(DataResource.Error<ExerciseProgressionModel>(throwable = CacheMissException()))
                        }
                    }

                    is DataResource.Error -> {
                        emit(DataResource.Error(resource.throwable, resource.code))
                    }
                }
            }
        }
    }
    companion object {
        /**
         * One fixed key means every list load through this instance shares a single debounce slot.
         */
        private const val exerciserPlanKey = "EXERCISE_DETAILS_KEY"
    }
}
