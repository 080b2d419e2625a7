/*
 * Describes the JSON shape of an exercise plan for Gson: a plan holds weeks, each week holds
 * aerobic and resistance workouts, and each workout holds its exercises. SerializedName maps the
 * snake_case JSON keys onto camelCase properties, so renaming a property leaves parsing unchanged
 * while changing a key string breaks it.
 */
package com.gartenia.datalayer.dtos

import com.google.gson.annotations.SerializedName

data class ExerciserPlanDTO(
    @SerializedName("weeks") val weeks: List<ExerciserPlanWeekDTO>
) {
    /**
     * Every field is nullable, so a week object missing any key still parses, with that field left
     * null.
     */
    data class ExerciserPlanWeekDTO(
        @SerializedName("week_number") val weekNumber: Int?,
        @SerializedName("description") val description: String?,
        @SerializedName("order") val order: List<String>?,
        @SerializedName("aerobic_workouts") val aerobicWorkouts: List<AerobicWorkoutDTO>?,
        @SerializedName("resistance_workouts") val resistanceWorkouts: List<ResistanceWorkoutDTO>?,
    ) {
        data class AerobicWorkoutDTO(
            @SerializedName("id") val id: String?,
            @SerializedName("exercises") val exercises: List<AerobicExerciseDTO>?
        ) {
            /**
             * Durations, repeat count and auto-start flag are all optional, so readers must handle
             * null for each.
             */
            data class AerobicExerciseDTO(
                @SerializedName("id") val id: String?,
                @SerializedName("duration") val duration: Int?,
                @SerializedName("auto_start") val autoStart: Boolean?,
                @SerializedName("on_duration") val onDuration: Int?,
                @SerializedName("off_duration") val offDuration: Int?,
                @SerializedName("repeat") val repeat: Int?,
                @SerializedName("duration_min") val durationMin: Int?,
                @SerializedName("duration_max") val durationMax: Int?
            )
        }
        data class ResistanceWorkoutDTO(
            @SerializedName("id") val id: String?,
            @SerializedName("exercises") val exercises: List<ResistanceExerciseDTO>?
        ) {
            /**
             * Sets and reps come as separate min and max fields, each of which can be null on its
             * own.
             */
            data class ResistanceExerciseDTO(
                @SerializedName("id") val id: String?,
                @SerializedName("progression") val progression: String?,
                @SerializedName("set_min") val setMin: Int?,
                @SerializedName("set_max") val setMax: Int?,
                @SerializedName("reps_min") val repsMin: Int?,
                @SerializedName("reps_max") val repsMax: Int?,
                @SerializedName("reps_duration") val repsDuration: Int?
            )
        }
    }
}
