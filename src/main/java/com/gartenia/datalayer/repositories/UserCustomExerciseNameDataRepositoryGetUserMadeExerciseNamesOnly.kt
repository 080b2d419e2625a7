/*
 * Streams the custom exercise names for one workout type into a flow collector. It serves them
 * from the repository cache when allowed; otherwise it loads every stored name through the DAO on
 * the IO dispatcher, maps the whole list, caches it and reads the filtered slice back from the
 * cache. A request debouncer guards the database path under one fixed key, so callers for any
 * workout type share one slot. The finally block releases that key on every exit, including a
 * failed load or a cancelled collector.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun FlowCollector<DataResource<List<UserCustomExerciseNameModel>>>.emitUserMadeExerciseNamesOnly(
  repository: UserCustomExerciseNameDataRepository,
  workoutType: WorkOutType,
  useCache: Boolean,
) {
  // 1. Check cache and return early if found
  if (useCache) {
    val cached = repository.userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType)
    if (cached != null) {
      emit(DataResource.Success(cached))
      return
    }
  }
  // 2. Emit loading
  emit(DataResource.Loading())
  // 3. Debounce
  val debouncer = repository.requestDebouncer
  if (debouncer.isRequestInflightElseEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")) {
    debouncer.awaitThenEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")
  }
  try {
    // 4. Double-check cache after debounce
    val cachedAfterDebounce = if (useCache) {
      repository.userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType)
    } else null

    // With useCache false this is always null, so the database is read, and the full list is still
    // written to the cache.
    if (cachedAfterDebounce == null) {
      // 5. Fetch from database
      val userCustomExerciseNames = withContext(Dispatchers.IO) {
        repository.userCustomExerciseNameDAO.getAllUserCustomExerciseName()
      }

      // 6. Map and cache
      val finalResult = repository.mapper.listMapper.map(userCustomExerciseNames)
      repository.userCustomExerciseNameCache.putUserCustomExerciseNames(finalResult)

      // 7. Get filtered results and emit
      val filteredResults = repository.userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType)
      // A null filtered read becomes an empty list, so this path ends in Success rather than
      // staying at Loading.
      emit(DataResource.Success(filteredResults ?: emptyList()))
    } else {
      emit(DataResource.Success(cachedAfterDebounce))
    }

  } finally {
    // 8. Complete request in debouncer
    debouncer.completeRequest("USER_CUSTOM_EXERCISE_NAME_KEY")
  }
}
