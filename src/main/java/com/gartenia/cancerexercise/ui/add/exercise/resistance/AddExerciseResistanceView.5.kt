package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.FlatButton
import com.gartenia.cancerexercise.ui.theme.WorkoutSelectionsDropdownMenuBox
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import kotlinx.collections.immutable.PersistentList

@Composable
fun HeaderContent(navToExercisesList: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Alignment.End overrides the column's Start alignment for this button only, pushing it to
        // the trailing edge.
        FlatButton(
            text = stringResource(id = R.string.view_exercises),
            onClick = { navToExercisesList() },
            modifier = Modifier
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.End)
        )

        // Centered with its own align modifier, since the column aligns children to Start.
        Text(
            text = stringResource(id = R.string.add_exercise),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W400,
                fontSize = 24.sp,
                color = fitnessBlack
            ),
        )
    }
}

/**
 * A null exerciseName is passed to the dropdown as the current selection as-is.
 */
@Composable
fun ExerciseNameContent(
    exerciseName: String?,
    setExerciseName: (Int) -> Unit,
    savedUniqueExerciseNames: PersistentList<String>,
    navToAddYourOwn: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(30.dp))

        // The label fills the string resource's format argument with the literal "Resistance",
        // which is not localized. itemAlreadyExists is always true here, and setExerciseName
        // receives the dropdown's Int unchanged.
        WorkoutSelectionsDropdownMenuBox(
            workoutName = "",
            workoutNameId = null,
            workoutSelection = exerciseName,
            workoutLabel = stringResource(id = R.string.exercise_type_title, "Resistance"),
            setWorkoutSelection = setExerciseName,
            savedWorkoutNames = savedUniqueExerciseNames,
            itemAlreadyExists =  true,
            navToAddYourOwn = navToAddYourOwn,
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
