/*
 * Holds stretch content read with Gson. It has one nullable StretchDetailDTO per stretch, and each
 * one is bound to a snake_case JSON key.
 */
package com.gartenia.datalayer.dtos

import com.google.gson.annotations.SerializedName

data class StretchesDTO (
    @SerializedName("calf")
    val calf: StretchDetailDTO?,
    @SerializedName("hamstring")
    val hamstring: StretchDetailDTO?,
    @SerializedName("hip_flexors")
    val hipFlexors: StretchDetailDTO?,
    @SerializedName("knee_to_chest")
    val kneeToChest: StretchDetailDTO?,
    @SerializedName("quadriceps")
    val quadriceps: StretchDetailDTO?,
    @SerializedName("neck")
    val neck: StretchDetailDTO?,
    @SerializedName("shoulder")
    val shoulder: StretchDetailDTO?,
    @SerializedName("chest_arm")
    val chestArm: StretchDetailDTO?,
    @SerializedName("lower_back")
    val lowerBack: StretchDetailDTO?
) {
    /**
     * The keys at this level are camelCase, unlike the snake_case keys of the outer class. Only
     * imageName differs from its key, since it reads "image". Every field is nullable, so callers
     * must handle any text that is missing.
     */
    data class StretchDetailDTO(
        @SerializedName("name")
        val name: String?,
        @SerializedName("modalDescription")
        val modalDescription: String?,
        @SerializedName("hint")
        val hint: String?,
        @SerializedName("instructions")
        val instructions: String?,
        @SerializedName("fullInstructions")
        val fullInstructions: String?,
        @SerializedName("image")
        val imageName: String?
    )
}
