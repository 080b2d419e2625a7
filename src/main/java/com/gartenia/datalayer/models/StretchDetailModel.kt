/*
 * Immutable text and image name for one stretch; only hint may be null.
 */
package com.gartenia.datalayer.models

data class StretchDetailModel(
    val name: String,
    val modalDescription: String,
    val hint: String?,
    val instructions: String,
    val fullInstructions: String,
    val imageName: String)
