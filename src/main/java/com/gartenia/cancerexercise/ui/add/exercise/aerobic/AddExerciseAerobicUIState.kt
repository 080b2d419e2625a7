/*
 * Holds one immutable snapshot of the add-aerobic-exercise screen: loading and error flags,
 * entered values, saved exercise names, and each text field's content and cursor.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.enums.DistanceType
import com.gartenia.datalayer.utils.DateUtil
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Default text fields put a collapsed cursor after the text: for "0.00", lastIndex 3 plus one
 * gives position 4; a null duration is formatted as 0.0.
 */
data class AddExerciseAerobicUIState(
    val isLoading: Boolean = false,
    val keyboardVisible: Boolean = false,

    val exerciseCanceled: Boolean = false,
    val exerciseSavedError: Boolean = false,
    val loadingError: Boolean = false,
    val exerciseSavedSuccessful: Boolean = false,

    val existingWorkoutId: Int? = null,

    val notes: String? = null,
    val duration: Double? = null,
    val distance: Double? = null,
    val distanceType: DistanceType = DistanceType.Miles,
    val exerciseName: String? = null,

    val savedUserExerciseNamesUnique: PersistentList<String> = persistentListOf(),

    val durationFocused: Boolean = false,
    val durationTextFieldValue: TextFieldValue = TextFieldValue(
        DateUtil.formatDisplayTimeShort(duration ?: 0.0),
        TextRange(
            DateUtil.formatDisplayTimeShort(duration ?: 0.0).lastIndex + 1
        )
    ),

    val distanceFocused: Boolean = false,
    val distanceTextFieldValue: TextFieldValue = TextFieldValue(
        "0.00",
        TextRange("0.00".lastIndex + 1)
    ),
) {
    /**
     * Stored at construction rather than recomputed on read; each copy() runs the constructor
     * again, so the flag follows new duration and name values.
     */
    val isAllRequiredInfoSelected: Boolean = duration != null && exerciseName != null
}
