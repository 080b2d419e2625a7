/*
 * Shows the user's saved custom exercise names for one workout type, with a way to delete one
 * (after confirmation) or to go to the add-name screen. EditExercisesView is the only part that
 * touches the view model: it collects its UI state and turns view model calls into plain
 * callbacks. The state and callbacks then pass down through the scaffold, the loading switch and
 * the success content, so the inner composables depend only on values. Deletion takes two steps: a
 * row marks an exercise through setDeletedExercise, and then deleteExercise, which takes no
 * argument, acts on the marked exercise.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.FlatButton
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun EditExercisesView(
    viewModel: EditExercisesViewModel,
    workOutType: WorkOutType,
    navToAddExerciseName: () -> Unit,
    goBack: () -> Unit,
) {

    // Collects the state flow only while the lifecycle is at least STARTED, and recomposes the
    // screen for each new state.
    val uiState by viewModel.editExercisesUIState.collectAsStateWithLifecycle()

    // deleteExercise passes no exercise, so it relies on setExerciseDeleted having stored the
    // marked one in the view model first.
    EditExercisesViewWithScaffold(
        uiState = uiState,
        deleteExercise = { viewModel.deleteExerciseName() },
        navToAddExerciseName = navToAddExerciseName,
        resetErrors = { viewModel.resetErrors() },
        setDeletedExercise = { viewModel.setExerciseDeleted(it) },
        goBack = goBack
    )

    // With Unit as the key, loadData runs once each time this composable enters the composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loadData(workOutType)
    })

    BackHandler(false) {
        goBack()
    }
}

@Composable
fun EditExercisesViewWithScaffold(
    uiState: EditExercisesUIState,
    deleteExercise: () -> Unit,
    navToAddExerciseName: () -> Unit,
    resetErrors: () -> Unit,
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit,
    goBack: () -> Unit,
) {

    // Remembered so that the scaffold state survives recomposition.
    val scaffoldState = rememberScaffoldState()

    // The bottom bar's back button calls the same goBack used by the error dialog.
    Scaffold(scaffoldState = scaffoldState,
        topBar = EditExercisesViewLambdas.topBar,
        bottomBar = {
            WorkoutCreationBottomBar(
                true,
                false,
                backBtnLabel = stringResource(R.string.back),
                backBtnClicked = { goBack() }
            )
        }) {
        // Applies the scaffold's inner padding so the content is not drawn under the top or bottom
        // bar.
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            EditExercisesContent(
                uiState = uiState,
                deleteExercise = deleteExercise,
                navToAddExerciseName = navToAddExerciseName,
                resetErrors = resetErrors,
                setDeletedExercise = setDeletedExercise,
                goBack = goBack,

                )
        }

    }

}

@Composable
fun EditExercisesContent(
    uiState: EditExercisesUIState,
    deleteExercise: () -> Unit,
    navToAddExerciseName: () -> Unit,
    resetErrors: () -> Unit,
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit,
    goBack: () -> Unit
) {

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // isLoading takes priority: while it is true, only the spinner shows, even if an error
        // flag or a marked exercise is also set.
        when {
            uiState.isLoading -> {
                LoadingContent()
            }

            else -> {
                // Unpacks the UI state into separate parameters, so the success content does not
                // depend on the state class.
                EditExercisesSuccessContent(
                    loadingError = uiState.loadingError,
                    exerciseDeletedError = uiState.exerciseDeletedError,
                    exerciseSetToDelete = uiState.exerciseToDelete,
                    savedUserExerciseNames = uiState.savedUserExerciseNames,
                    workOutType = uiState.workOutType,
                    deleteExercise = deleteExercise,
                    navToAddExerciseName = navToAddExerciseName,
                    resetErrors = resetErrors,
                    setDeletedExercise = setDeletedExercise,
                    goBack = goBack
                )

            }
        }
    }

}

@Composable
fun EditExercisesSuccessContent(
    loadingError: Boolean,
    exerciseDeletedError: Boolean,
    exerciseSetToDelete: UserCustomExerciseNameModel?,
    savedUserExerciseNames: PersistentList<UserCustomExerciseNameModel>,
    workOutType: WorkOutType,
    deleteExercise: () -> Unit,
    navToAddExerciseName: () -> Unit,
    resetErrors: () -> Unit,
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit,
    goBack: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // The Box stacks its children in order, so the three dialogs below are drawn over the
        // list. If several are visible at once, the delete-error dialog is on top, then the
        // loading-error dialog, then the delete confirmation.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Separates the header from the top bar; each row adds its own divider below
                // itself.
                Divider(thickness = 1.dp, color = fitnessGrey)
                HeaderContent(
                    workOutType = workOutType,
                    navToAddExerciseName = navToAddExerciseName,
                )
                // weight(1f, fill = true) gives the list all the height left below the header, so
                // the LazyColumn gets a bounded area to scroll in.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    contentAlignment = Alignment.TopStart
                ) {
                    ExerciseNamesList(
                        setDeletedExercise = setDeletedExercise,
                        savedUserExerciseNames = savedUserExerciseNames
                    )
                }
            }

            // Shown for as long as an exercise is marked; passing null to setDeletedExercise fades
            // it out again.
            AnimatedVisibility(
                visible = exerciseSetToDelete != null,
                enter = fadeIn(),
                exit = fadeOut()

            ) {
                // The call returns a content function, which is then invoked with this
                // AnimatedVisibilityScope as its argument.
                DeleteExerciseModalContent(
                    deleteExercise = deleteExercise,
                    setDeletedExercise = setDeletedExercise
                )(this)
            }

            // Unlike the delete-error dialog, this one also receives goBack, so a failed load can
            // leave the screen.
            AnimatedVisibility(
                visible = loadingError,
                enter = fadeIn(),
                exit = fadeOut()

            ) {
                ErrorDialogResetContent(
                    resetErrors = resetErrors,
                    goBack = goBack)(this)
            }

            AnimatedVisibility(
                visible = exerciseDeletedError,
                enter = fadeIn(),
                exit = fadeOut()

            ) {
                DeleteErrorDialogContent(
                    resetErrors = resetErrors)(this)
            }
        }

    }

}

@Composable
fun HeaderContent(workOutType: WorkOutType, navToAddExerciseName: () -> Unit) {
    // Each section is a centred title under an icon row, with 20.dp of space above and below.
    Column(Modifier.fillMaxWidth(1.0f)) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            Modifier
                .defaultMinSize(minHeight = 40.dp)
                .fillMaxWidth()
        ) {
            // Together with the weighted Box after the image, this spacer splits the free width
            // evenly, which keeps the icon centred whatever the button's width.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (workOutType == WorkOutType.Aerobic) R.drawable.workout_aerobic else R.drawable.workout_resistance
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Aligned to TopEnd inside the right-hand half, so the button sits at the row's
                // right edge.
                FlatButton(
                    text = stringResource(id = R.string.add),
                    iconId = R.drawable.plus,
                    onClick = { navToAddExerciseName() },
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.TopEnd)
                )
            }
        }
        Text(
            text = stringResource(id = R.string.exercise_type_title_list, workOutType.name),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.fitness_black),
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))

    }
}

@Composable
fun ExerciseNamesList(
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit,
    savedUserExerciseNames: PersistentList<UserCustomExerciseNameModel>
) {

    // Only horizontal padding is set; the rows start right at the top of the area left by the
    // header.
    LazyColumn(modifier = Modifier.padding(start = 22.dp, end = 22.dp)) {

        // No key is given, so items are tracked by position in the list.
        items(savedUserExerciseNames) { exerciseName ->
            ExerciseNameItem(exerciseName, setDeletedExercise)
        }

    }
}

/**
 * One row of the list: the exercise's name and a delete button. The button marks this exercise
 * for deletion, which opens the confirmation dialog.
 */
@Composable
fun ExerciseNameItem(
    exercise: UserCustomExerciseNameModel,
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit
) {
    // The name's weight(1f) takes all the width the delete button does not use, so the button
    // stays at the right edge even for long names.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = exercise.name,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colorResource(id = R.color.fitness_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        IconButton(onClick = DeleteExerciseAction(setDeletedExercise, exercise)) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.delete),
                contentDescription = stringResource(id = R.string.delete_exercise)
            )
        }
    }
    // Drawn after every row, including the last, so the list always ends with a line.
    Divider(thickness = 1.dp, color = fitnessGrey)
}

@Composable
@Preview(showBackground = true)
fun PreviewFullScreen() {

    // Two aerobic entries that share id 0; every field not named here keeps its default.
    val state = EditExercisesUIState(
        isLoading = false,
        savedUserExerciseNames = listOf(
            UserCustomExerciseNameModel(
                0,
                name = "Walking",
                workoutType = WorkOutType.Aerobic
            ),
            UserCustomExerciseNameModel(
                0,
                name = "Running",
                workoutType = WorkOutType.Aerobic
            )
        ).toPersistentList()
    )

    // Renders the scaffold directly with no-op callbacks, so the preview needs no view model and
    // loads no data.
    EditExercisesViewWithScaffold(
        uiState = state,
        deleteExercise = {},
        navToAddExerciseName = {},
        resetErrors = {},
        setDeletedExercise = {},
        goBack = {})
}
