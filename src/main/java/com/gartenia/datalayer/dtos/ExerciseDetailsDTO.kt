/*
 * Gson model of an exercise catalog: the root JSON object maps snake_case exercise keys to
 * progressions, and each progression holds a beginner, intermediate and advanced exercise. Every
 * property is nullable, so a key absent from the JSON is left null rather than failing parsing.
 * The companion turns a Kotlin property name into its JSON key by reading the annotation through
 * reflection.
 */
package com.gartenia.datalayer.dtos

import com.google.gson.annotations.SerializedName

data class ExerciseDetailsDTO(
    @SerializedName("band_side_step") val BandSideStep: ProgressionDTO?,
    @SerializedName("biceps_curl") val BicepsCurl: ProgressionDTO?,
    @SerializedName("bird_dog") val BirdDog: ProgressionDTO?,
    @SerializedName("calf_raises") val CalfRaises: ProgressionDTO?,
    @SerializedName("dead_bug") val DeadBug: ProgressionDTO?,
    @SerializedName("lunges") val Lunges: ProgressionDTO?,
    @SerializedName("pec_press") val PecPress: ProgressionDTO?,
    @SerializedName("pull_aparts") val PullAparts: ProgressionDTO?,
    @SerializedName("single_arm_row") val SingleArmRow: ProgressionDTO?,
    @SerializedName("single_leg_balance") val SingleLegBalance: ProgressionDTO?,
    @SerializedName("squats") val Squats: ProgressionDTO?,
    @SerializedName("wall_squats") val WallSquats: ProgressionDTO?,
    @SerializedName("aerobic_warm_up") val AerobicWarmUp: ProgressionDTO?,
    @SerializedName("aerobic_cool_down") val AerobicCoolDown: ProgressionDTO?,
    @SerializedName("aerobic_intervals") val AerobicIntervals: ProgressionDTO?,
    @SerializedName("aerobic_steady") val AerobicSteady: ProgressionDTO?,
    @SerializedName("thirty_second_sit_to_stand_test") val ThirtySecondSitToStandTest: ProgressionDTO?,
    @SerializedName("six_minute_walk_test") val SixMinuteWalkTest: ProgressionDTO?
) {
    companion object {
        /**
         * Takes the exact Kotlin property name, such as "BandSideStep", and returns the JSON key
         * it maps to, here "band_side_step".
         */
        fun getSerializedNameForField(fieldName: String): String? {
            // Kotlin stores each constructor val in a JVM field with the same name, so the
            // property name works here. A name that matches no field makes getDeclaredField throw
            // NoSuchFieldException.
            val field = ExerciseDetailsDTO::class.java.getDeclaredField(fieldName)
            // Returns null when the field exists but carries no SerializedName annotation.
            return field.getAnnotation(SerializedName::class.java)?.value
        }
    }

    data class ProgressionDTO(
        var name: String? = "",
        @SerializedName("progressions") val progressions: ProgressionsDTO?
    ) {
        data class ProgressionsDTO(
            @SerializedName("beginner") val beginner: ExerciseDTO?,
            @SerializedName("intermediate") val intermediate: ExerciseDTO?,
            @SerializedName("advanced") val advanced: ExerciseDTO?
        ) {
            /**
             * Gson matches keys case-sensitively, so the mixed-case keys "full_Instructions" and
             * "minor_Progression" must appear exactly that way in the JSON.
             */
            data class ExerciseDTO(
                @SerializedName("name") val name: String?,
                @SerializedName("name_on") val nameOn: String?,
                @SerializedName("name_off") val nameOff: String?,
                @SerializedName("modalDescription") val modalDescription: String?,
                @SerializedName("hint") val hint: String?,
                @SerializedName("instructions") val instructions: String?,
                @SerializedName("on_instructions") val onInstructions: String?,
                @SerializedName("off_instructions") val offInstructions: String?,
                @SerializedName("full_Instructions") val fullInstructions: String?,

                @SerializedName("minor_Progression") val minorProgression: String?,
                @SerializedName("reps_unit") val repsUnit: String?,
                @SerializedName("image") val imageName: String?,
                @SerializedName("on_image") val onImageName: String?,
                @SerializedName("off_image") val offImageName: String?
            )
        }
    }
}
