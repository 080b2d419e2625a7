/*
 * Immutable snapshot of the screen state for one past aerobic exercise, covering load, edit, save
 * and delete progress, the exercise's stored values, and the editable duration and distance text
 * fields. The two success results are nullable, so null can mean no outcome yet. Because it is a
 * data class, changes produce a new instance through copy.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.enums.DistanceType
import com.gartenia.datalayer.utils.DateUtil
import com.gartenia.datalayer.utils.DistanceUtil

/**
 * Both text field defaults are built from the duration and distance arguments, with the cursor
 * collapsed after the last character: formatted text of length 4 gives lastIndex 3, so
 * TextRange(4). copy() does not rebuild these defaults, so changing duration or distance leaves
 * the text fields unchanged unless they are passed too.
 */
data class PastExerciseAerobicUIState(
    val isLoading: Boolean = false,
    val isDeleting: Boolean = false,
    val editing: Boolean = false,
    val changesMade: Boolean = false,
    val backNavAfterChanges: Boolean = false,
    val keyboardVisible: Boolean = false,
    val exerciseUpdatedError: Boolean = false,
    val exerciseDeletedError: Boolean = false,
    val loadingError: Boolean = false,
    val exerciseSuccessfullyUpdated: Boolean? = null,
    val exerciseSuccessfullyDeleted: Boolean? = null,
    val workoutDateDisplayString: String? = null,
    val exerciseId: Int? = null,
    val workoutId: Int? = null,
    val notes: String? = null,
    val duration: Double? = null,
    val distance: Double? = null,
    val distanceType: DistanceType = DistanceType.Miles,
    val exerciseName: String? = null,
    val durationFocused: Boolean = false,
    val durationTextFieldValue: TextFieldValue = TextFieldValue(
        text = DateUtil.formatDisplayTimeShort(
            duration ?: 0.0,
        ),
        selection = TextRange(
            DateUtil.formatDisplayTimeShort(duration ?: 0.0).lastIndex + 1,
        ),
    ),
    val distanceFocused: Boolean = false,
    val distanceTextFieldValue: TextFieldValue = TextFieldValue(
        text = DistanceUtil.formatDisplayDistanceForLocale(distance),
        selection = TextRange(
            DistanceUtil.formatDisplayDistanceForLocale(distance).lastIndex + 1,
        )
    )
)
