package com.gartenia.cancerexercise.ui.add.exercise.aerobic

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

// Header with a button to the exercise list and the add-exercise title.
@Composable
fun HeaderContent(navToExercisesList: () -> Unit) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The align modifier overrides the column's Start alignment for this child only, pinning
        // the button to the trailing edge; minHeight 30dp applies only when the incoming
        // constraints set no minimum.
        FlatButton(
            text = stringResource(R.string.view_exercises),
            buttonModifier = Modifier
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.End),
            onClick = { navToExercisesList.invoke() }
        )

        // Centered with its own align modifier, since the column aligns children to Start by
        // default.
        Text(
            text = stringResource(R.string.add_exercise),
            modifier = Modifier.align(
                alignment = Alignment.CenterHorizontally
            ),
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            ),
            textAlign = TextAlign.Center
        )
    }
}

// Dropdown for picking the name of the aerobic exercise.
@Composable
fun ExerciseNameContent(
    exercise: String?,
    setExerciseName: (Int) -> Unit,
    savedUniqueExerciseNames: PersistentList<String>,
    navToAddYourOwn: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 30dp above and 10dp below keep the dropdown spaced from whatever the caller places
        // around it.
        Spacer(Modifier.height(30.dp))
        // The dropdown's selection callback is passed straight through, so setExerciseName
        // receives the Int the dropdown reports, unchanged.
        WorkoutSelectionsDropdownMenuBox(
            "",
            null,
            currentSelectedName = exercise,
            title = stringResource(
                id = R.string.exercise_type_title,
                formatArgs = *arrayOf("Aerobic")
            ),
            onExerciseSelected = setExerciseName,
            exerciseNames = savedUniqueExerciseNames,
            maxHeight = true,
            navigateToEnterNew = navToAddYourOwn
        )
        Spacer(Modifier.height(10.dp))
    }
}
