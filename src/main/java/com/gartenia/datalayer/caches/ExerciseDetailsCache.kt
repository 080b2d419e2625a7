/*
 * Keeps exercise progression models in memory, keyed by exerciseName, so one exercise can be
 * fetched by name or all returned as a list. Entries remain until invalidate empties the map.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.ExerciseDetailsCacheInterface
import com.gartenia.datalayer.models.ExerciseProgressionModel

class ExerciseDetailsCache : ExerciseDetailsCacheInterface {

    private val exerciseDetailList = HashMap<String, ExerciseProgressionModel>()

    override fun invalidate() {
        exerciseDetailList.clear()
    }

    /**
     * Merges into the existing entries rather than replacing them; for a repeated name, the later
     * model in the list wins.
     */
    override fun putExerciseDetails(list: List<ExerciseProgressionModel>) {
        for (exerciseProgressionModel in list) {
            exerciseDetailList[exerciseProgressionModel.exerciseName] =
                exerciseProgressionModel
        }
    }

    override fun getExerciseDetail(exerciseName: String): ExerciseProgressionModel? {
        return exerciseDetailList[exerciseName]
    }

    /**
     * Order follows HashMap iteration, not the order the models were put in.
     */
    override fun getExerciseDetails(): List<ExerciseProgressionModel> {
        return exerciseDetailList.toList().map { it.second }
    }
}
