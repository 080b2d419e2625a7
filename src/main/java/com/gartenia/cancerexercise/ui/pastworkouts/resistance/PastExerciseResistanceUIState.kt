package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text field defaults come from reps and sets only at construction. A copy() that changes reps
 * or sets keeps the old field value unless one is passed too. Null shows "0" with the cursor at 1;
 * reps = 12 gives "12" with the cursor at 2.
 */
data class PastExerciseResistanceUIState(
	val isLoading : Boolean = false,
	val isDeleting : Boolean = false,
	val editing : Boolean = false,
	val changesMade : Boolean = false,
	val backNavAfterChanges : Boolean = false,
	val keyboardVisible : Boolean = false,
	val exerciseUpdatedError : Boolean = false,
	val exerciseDeletedError : Boolean = false,
	val loadingError : Boolean = false,
	val exerciseSuccessfullyUpdated : Boolean? = null,
	val exerciseSuccessfullyDeleted : Boolean? = null,
	val workoutDateDisplayString : String? = null,
	val workoutId : Int? = null,
	val exerciseId : Int? = null,
	val notes : String? = null,
	val sets : Int? = null,
	val reps : Int? = null,
	val repsFocused : Boolean = false,
	val repsTextFieldValue: TextFieldValue = TextFieldValue(text = reps?.toString() ?: "0", selection = TextRange((reps?.toString() ?: "0").length)), //NOTE: This makes sure that when the cursor goes to the textfield, it automatically goes to the end of the text in the textfield
	val setsFocused : Boolean = false,
	val setsTextFieldValue: TextFieldValue = TextFieldValue(text = sets?.toString() ?: "0", selection = TextRange((sets?.toString() ?: "0").length)), //NOTE: This makes sure that when the cursor goes to the textfield, it automatically goes to the end of the text in the textfield
	val exerciseName : String? = null,
	)
