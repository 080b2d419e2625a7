/*
 * Reads an exerciser plan from a raw JSON resource, maps it into the domain model and serves it as
 * a Flow of DataResource states, using a cached copy when one is present. getAllExerciserPlans
 * checks the injected cache first. On a miss it emits Loading, coordinates through a per-key
 * debouncer, parses the resource with Gson on the IO dispatcher, maps the result, stores it in the
 * cache and then emits it from there. getExerciserPlanForWeek collects that flow and narrows each
 * Success to a single week, passing Loading and Error through unchanged. The cache and the single
 * debouncer key are the state shared between calls.
 */
package com.gartenia.datalayer.repositories

import android.content.Context
import com.cancerExercise.datalayer.R
import com.google.gson.Gson
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface
import com.gartenia.datalayer.datasource.FileDataSource
import com.gartenia.datalayer.dtos.ExerciserPlanDTO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.ExerciserPlanMapper
import com.gartenia.datalayer.models.ExerciserPlanModel
import com.gartenia.datalayer.repositories.interfacies.ExerciserPlanRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

/**
 * Concrete implementation of our repository, responsible for:
 * 1) Performing IO to grab the necessary data
 * 2) Map the data from its file form (JSON) to the domain model form.
 * 3) Providing this data back to the domain layer so that it may forward the data to the views or presenters.
 *
 * @property exerciserPlanDataCache a cache manager class.
 */
class ExerciserPlanDataRepository @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val exerciserPlanDataCache: ExerciserPlanDataCacheInterface
) : ExerciserPlanRepository, FileDataSource {
    /**
     * Created on first access and shared by every getAllExerciserPlans call on this instance, all
     * under the one companion key.
     */
    private val requestDebouncer by lazy { RequestDebouncer() }

    /**
     * Builds the mapper chain from the inside out: the exercise mapper feeds the resistance
     * workout mapper, that mapper and the aerobic one feed the week mapper, and the week mapper
     * feeds the plan mapper. The chain is built once, on first use.
     */
    private val exerciserPlanMapper by lazy {
        val resistanceExerciseMapper =
            ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper.ResistanceExerciseMapper()
        val resistanceWorkoutMapper =
            ExerciserPlanMapper.ExerciserPlanWeekMapper.ResistanceWorkoutMapper(resistanceExerciseMapper)
        val aerobicWorkoutMapper = ExerciserPlanMapper.ExerciserPlanWeekMapper.AerobicWorkoutMapper()
        val exerciserPlanWeekMapper = ExerciserPlanMapper.ExerciserPlanWeekMapper(aerobicWorkoutMapper, resistanceWorkoutMapper)

        ExerciserPlanMapper(exerciserPlanWeekMapper)
    }

    override fun getAllExerciserPlans(useCache: Boolean): Flow<DataResource<ExerciserPlanModel>> {
        return flow {
            //Serve from the cache when allowed and available
            if (useCache) {
                // A hit here returns before Loading is emitted or the debouncer is touched.
                val possibleCachedExerciserPlan = exerciserPlanDataCache.getExerciserPlan()

                if (possibleCachedExerciserPlan != null) {
                    emit(DataResource.Success(possibleCachedExerciserPlan))
                    return@flow //exit this flow early
                }
            }

            //otherwise, we have to perform the I/O operation to read from the disk
            emit(DataResource.Loading())

            // Wait for any in-flight read of the same key before proceeding
            if (requestDebouncer.isRequestInflightElseEnqueue(key = exerciserPlanKey)) {
                // Reached only when the debouncer reports the key as in flight. The flow suspends
                // here before the second cache check.
                requestDebouncer.awaitThenEnqueue(key = exerciserPlanKey)
            }

            try {
                // Checks the cache again after any wait, so a plan stored by a concurrent request
                // is served without a second disk read. With useCache false this stays null and
                // the file is always read.
                val possibleCachedExerciserPlan = if (useCache) {
                    exerciserPlanDataCache.getExerciserPlan()
                } else {
                    null
                }

                if (possibleCachedExerciserPlan == null) {
                    val exerciserPlanInputStream = applicationContext.resources.openRawResource(
                        (R.raw.exerciser_plan)
                    )
                    // The stream is closed in the finally block whether parsing succeeds or
                    // throws. Only an IOException becomes an Error; any other exception from Gson
                    // leaves the flow, after the outer finally has released the key.
                    val fileReadResult = withContext(Dispatchers.IO) {
                        try {
                            val buffer = exerciserPlanInputStream.readBytes()
                            val json = String(buffer, Charsets.UTF_8)
                            val exerciserPlanDTO = Gson().fromJson(json,  ExerciserPlanDTO::class.java)
                        
                            return@withContext DataResource.Success(exerciserPlanDTO)
                        } catch (exception: IOException) {
                            return@withContext DataResource.Error(throwable = exception)
                        } finally {
                            exerciserPlanInputStream.close()
                        }
                    }
                    when (fileReadResult) {
                        is DataResource.Success -> {
                            val exerciserPlanDomainModel =
                                exerciserPlanMapper.map(fileReadResult.data)
                            exerciserPlanDataCache.putExerciserPlan(exerciserPlanDomainModel)

                            // Emit the final result
                            val finalResult = exerciserPlanDataCache.getExerciserPlan()

                            if (finalResult != null) {
                                emit(DataResource.Success(finalResult))
                            } else {
                                // Emit an error if the cache is still empty (something went wrong)
                                emit(DataResource.Error(throwable =  CacheMissException()))
                            }
                        }
                        is DataResource.Error -> {
                            emit(DataResource.Error(
                                fileReadResult.throwable,
                                fileReadResult.code
                            ))
                        }
                        is DataResource.Loading -> {
                            emit(DataResource.Loading())
                        }
                    }
                } else {
                    emit(DataResource.Success(possibleCachedExerciserPlan))
                }
            } finally {
                // Runs on every exit from the try, including exceptions and cancellation, so the
                // key is released in each case.
                requestDebouncer.completeRequest(key = exerciserPlanKey)
            }
        }.flowOn(Dispatchers.Default)
        //Here the task is offloaded onto a different thread, but the caller of this function still has control over how or where the result is observed.
    }

    override fun getExerciserPlanForWeek(
        week: Int,
        useCache: Boolean
    ): Flow<DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>> {
        return flow {
            getAllExerciserPlans(useCache).collect { exerciserPlanResult ->
                when (exerciserPlanResult) {
                    is DataResource.Error -> emit(
                        DataResource.Error(
                            exerciserPlanResult.throwable,
                            exerciserPlanResult.code
                        )
                    )
                    is DataResource.Loading -> emit(DataResource.Loading())
                    is DataResource.Success -> {
                        // The requested week is capped at the number of weeks. For example, with 3
                        // weeks a request for week 5 looks for weekNumber 3, while week 0 or a
                        // number no week carries matches nothing and yields CacheMissException.
                        val possibleRequiredWeek = exerciserPlanResult.data.weeks.firstOrNull {
                            it.weekNumber == minOf(week, exerciserPlanResult.data.weeks.size)
                        }

                        if (possibleRequiredWeek != null) {
                            emit(DataResource.Success(possibleRequiredWeek))
                        } else {
                            emit(DataResource.Error(throwable = CacheMissException()))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The only key the debouncer sees, so all plan reads through this repository are
         * coordinated together.
         */
        private const val exerciserPlanKey = "EXERCISER_PLAN_KEY"
    }
}
