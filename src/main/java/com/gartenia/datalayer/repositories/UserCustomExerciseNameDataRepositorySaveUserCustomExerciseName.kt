/*
 * Stores a custom exercise name entity through the DAO, inserting when id is 0 and updating
 * otherwise, then invalidates the entire cache so that later reads reload from the database.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

@Suppress("FunctionName")
internal fun UserCustomExerciseNameDataRepository.saveUserCustomExerciseNameEntity(
  userCustomExerciseNameEntity: UserCustomExerciseNameEntity
) {

  if (userCustomExerciseNameEntity.id == 0) {
    userCustomExerciseNameDAO.insertUserCustomExerciseName(userCustomExerciseNameEntity)
  } else {
    userCustomExerciseNameDAO.updateUserCustomExerciseName(userCustomExerciseNameEntity)
  }
  // Invalidate cache after any data modification
  userCustomExerciseNameCache.invalidate()
}
