/*
 * Builds the last step of adding a workout, where the user picks intensity and fatigue, reviews
 * the exercises already chosen and saves or cancels. CompleteAddWorkoutView is the only piece that
 * touches the two view models: it reads UI state from CompleteAddWorkoutViewModel and the workout
 * data entered on earlier steps from AddWorkoutSharedViewModel. It then passes plain values and
 * callbacks down through the scaffold, content and row composables, so those stay stateless.
 * Intensity and fatigue choices go to both view models, and saving reads its inputs from the
 * shared model. Cancelling takes two steps: a cancel flag opens a confirmation modal, and only the
 * final cancel callback clears data and leaves.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.fitnessWhite
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.WorkoutSelectionsDropdownMenuBox
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.utils.DateUtil
import java.util.Date
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Screen entry point. It collects both view models' state, maps the user's picks into both models,
 * seeds the screen once from the shared data, runs shared-event collection while the screen is
 * started, and turns system back into a cancel request.
 */
@Composable
fun CompleteAddWorkoutView(
    viewModel: CompleteAddWorkoutViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    addExerciseNav: (workoutType: WorkOutType) -> Unit,
    navAfterSavedWorkout: (workoutId: Int) -> Unit,
    cancel: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading .value here recomposes the screen on each new state.
    val completeAddWorkoutUiState = viewModel.completeAddWorkoutUiState.collectAsStateWithLifecycle().value
    // This snapshot feeds saveWorkout and the first-composition seeding below, so saves always use
    // the shared model's latest values, not the screen's own state.
    val addWorkoutDataModel = sharedViewModel.addWorkoutDataModel.collectAsStateWithLifecycle().value
    // Captured during composition because repeatOnLifecycle below runs inside a coroutine, where
    // composition locals can't be read.
    val stateLifecycle = LocalLifecycleOwner.current
    CompleteAddWorkoutViewWithScaffold(
        uiState = completeAddWorkoutUiState,
        setShowIntensityDialog = { shouldShow ->
            viewModel.setShowIntensityDialog(showDialog = shouldShow)
        },
        setIntensity = {
            // The selected dropdown index maps to the intensity values in reverse order
            val selectedIntensityType =
                ExerciseIntensity.getTypeByValue(ExerciseIntensity.entries.size - it)
            viewModel.setIntensity(intensity = selectedIntensityType)
            sharedViewModel.setIntensity(intensity = selectedIntensityType)
        },
        setFatigue = {
            viewModel.setFatigueRating(fatigueRating = it)
            sharedViewModel.setFatigueRating(fatigueRating = it)
        },
        addExerciseNav = addExerciseNav,
        saveWorkout = {
            viewModel.saveWorkout(
                userId = addWorkoutDataModel.userId ?: 0,
                date = addWorkoutDataModel.workoutDate ?: Date(),
                workoutType = addWorkoutDataModel.workoutType ?: WorkOutType.Aerobic,
                fatigue = addWorkoutDataModel.fatigueRating ?: 0,
                intensity = addWorkoutDataModel.intensity ?: ExerciseIntensity.One,
                exercises = addWorkoutDataModel.exercises.toPersistentList()
            ) {
                // The save callback only hands the new workout id to the shared model. In this
                // file, navAfterSavedWorkout is reached only through CollectSharedEvents,
                // never from here.
                sharedViewModel.setWorkoutSavedWithID(workoutID = it)
            }
        },
        resetWorkoutSavedError = {
            viewModel.resetWorkoutSavedError()
        },
        setWorkoutCanceled = {
            viewModel.setWorkoutCanceled(canceled = it)
        },
        cancel = {
            sharedViewModel.clearSavedExerciseCreationData()
            viewModel.resetWorkoutData()
            cancel()
        }
    )
    // Keyed on Unit, so it runs once when the screen enters composition. It uses the shared data
    // as it was on that composition, and later changes to the shared model don't re-run it.
    LaunchedEffect(key1 = Unit) {
        viewModel.updateUIWithAvailableData(
            date = addWorkoutDataModel.workoutDate,
            workoutType = addWorkoutDataModel.workoutType,
            exercises = addWorkoutDataModel.exercises
        )
    }
    LaunchedEffect(key1 = Unit) {
        // repeatOnLifecycle starts CollectSharedEvents each time the screen reaches STARTED
        // and cancels it when the screen drops below that. Its work, including any call to
        // navAfterSavedWorkout, therefore runs only while started, and it restarts from the
        // beginning on every return.
        stateLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new CollectSharedEvents is built on each STARTED pass, so it is the only path in
            // this file that can call navAfterSavedWorkout.
            CollectSharedEvents(
                sharedViewModel = sharedViewModel,
                viewModel = viewModel,
                navAfterSavedWorkout = navAfterSavedWorkout
            ).collectEvents()
        }
    }
    // System back doesn't leave the screen directly. It raises the same cancel flag as the bottom
    // bar's back button, which shows WorkoutCanceledModal. Leaving happens only through the cancel
    // callback, which clears the shared data and resets this view model first.
    BackHandler {
        viewModel.setWorkoutCanceled(canceled = true)
    }
}

/**
 * Hosts the content above a bottom bar whose forward button saves. That button is enabled only
 * while uiState.isAllRequiredInfoSelected is true, so saveWorkout can't be pressed before the
 * required picks are made.
 */
@Composable
fun CompleteAddWorkoutViewWithScaffold(
    uiState: CompleteAddWorkoutUIState,
    setShowIntensityDialog: (Boolean) -> Unit,
    setIntensity: (Int) -> Unit,
    setFatigue: (Int) -> Unit,
    addExerciseNav: (workoutType: WorkOutType) -> Unit,
    saveWorkout: () -> Unit,
    resetWorkoutSavedError: () -> Unit,
    setWorkoutCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            WorkoutCreationBottomBar(
                shouldShowBackBtn = true,
                isForwardBtnEnabled = uiState.isAllRequiredInfoSelected,
                backBtnLabel = stringResource(id = R.string.workout_add_cancel),
                forwardBtnLabel = stringResource(id = R.string.save_workout),
                backBtnClicked = {
                    setWorkoutCanceled(true)
                },
                forwardBtnClicked = saveWorkout
            )
        },
        content = {
            Box(
                modifier = Modifier.padding(it)
            ) {
                // The Box applies the Scaffold's inner padding, so the list's last rows aren't
                // hidden behind the bottom bar.
                CompleteAddWorkoutContent(
                    uiState = uiState,
                    setShowIntensityDialog = setShowIntensityDialog,
                    setIntensity = setIntensity,
                    setFatigue = setFatigue,
                    addExerciseNav = addExerciseNav,
                    resetWorkoutSavedError = resetWorkoutSavedError,
                    setWorkoutCanceled = setWorkoutCanceled,
                    cancel = cancel
                )
            }
        }
    )
}

/**
 * Chooses between the loading indicator and the full form from uiState.isLoading. When loading,
 * none of the dialogs or the list are composed, so a dialog flag set during loading shows only
 * after loading ends.
 */
@Composable
fun CompleteAddWorkoutContent(
    uiState: CompleteAddWorkoutUIState,
    setShowIntensityDialog: (Boolean) -> Unit,
    setIntensity: (Int) -> Unit,
    setFatigue: (Int) -> Unit,
    addExerciseNav: (workoutType: WorkOutType) -> Unit,
    resetWorkoutSavedError: () -> Unit,
    setWorkoutCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(1.0f),
        color = MaterialTheme.colors.background
    ) {
        if (uiState.isLoading) {
            CompleteAddWorkoutLoadingContent()
        } else {
            CompleteAddWorkoutSuccessContent(
                workoutDateDisplayString = uiState.workoutDateDisplayString,
                workoutType = uiState.workoutType,
                intensity = uiState.intensity,
                intensityOptionsList = uiState.intensityOptionsList,
                showIntensityDialog = uiState.showIntensityDialog,
                setShowIntensityDialog = setShowIntensityDialog,
                setIntensity = setIntensity,
                fatigueRating = uiState.fatigue,
                setFatigue = setFatigue,
                selectedExerciseList = uiState.exercises,
                addExerciseNav = addExerciseNav,
                workoutSavedError = uiState.workoutSavedError,
                resetWorkoutSavedError = resetWorkoutSavedError,
                workoutCanceled = uiState.workoutCanceled,
                setWorkoutCanceled = setWorkoutCanceled,
                cancel = cancel
            )
        }
    }
}

/**
 * Lays out the scrolling form and stacks three overlays in one Box: the intensity help dialog, the
 * save-error dialog and the cancel confirmation. Later children of the Box draw over earlier ones,
 * so when the cancel flag and the error flag are both true, the cancel modal sits on top. Each
 * overlay's visibility comes only from uiState flags, so closing one has to go through its
 * callback into the view model.
 */
@Composable
fun CompleteAddWorkoutSuccessContent(
    workoutDateDisplayString: String?,
    workoutType: WorkOutType?,
    intensity: ExerciseIntensity?,
    intensityOptionsList: PersistentList<String>,
    showIntensityDialog: Boolean,
    setShowIntensityDialog: (Boolean) -> Unit,
    setIntensity: (Int) -> Unit,
    fatigueRating: Int?,
    setFatigue: (Int) -> Unit,
    selectedExerciseList: PersistentList<UserExerciseModel>,
    addExerciseNav: (workoutType: WorkOutType) -> Unit,
    workoutSavedError: Boolean,
    resetWorkoutSavedError: () -> Unit,
    workoutCanceled: Boolean,
    setWorkoutCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(1.0f),
        color = MaterialTheme.colors.background
    ) {
        Box(
            modifier = Modifier.fillMaxSize(1.0f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .fillMaxHeight(1.0f)
            ) {
                Divider(thickness = 1.dp, color = fitnessGrey)
                // Row order is header, intensity picker, fatigue picker, one row per chosen
                // exercise, then the add-exercise button, so the button always follows the last
                // exercise.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                ) {
                    item {
                        HeaderContent(
                            workoutDateDisplayString = workoutDateDisplayString,
                            workoutType = workoutType
                        )
                    }
                    item {
                        IntensityContent(
                            intensity = intensity,
                            intensityOptionsList = intensityOptionsList,
                            setIntensity = setIntensity,
                            setShowIntensityDialog = setShowIntensityDialog
                        )
                    }
                    item {
                        FatigueContent(
                            fatigue = fatigueRating,
                            setFatigue = setFatigue
                        )
                    }
                    // The rows have no key, so they are tracked by position. Removing or
                    // reordering an exercise rebinds the rows below it.
                    items(items = selectedExerciseList) {
                        ExerciseItem(workoutType = workoutType, exercise = it)
                    }
                    item {
                        AddExercise(
                            workoutType = workoutType,
                            addExerciseNav = addExerciseNav
                        )
                    }
                }
            }
            AnimatedVisibility(
                visible = showIntensityDialog,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                IntensityDialogContent(
                    setShowIntensityDialog = setShowIntensityDialog
                )
            }
            AnimatedVisibility(
                visible = workoutSavedError,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // ErrorDialogLambda returns something that is then invoked with the
                // AnimatedVisibilityScope receiver (this), and that call is what puts it into
                // composition here.
                ErrorDialogLambda(
                    resetWorkoutSavedError = resetWorkoutSavedError
                )(this)
            }
            AnimatedVisibility(
                visible = workoutCanceled,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The modal gets both the final cancel and setWorkoutCanceled, the two ways out of
                // the confirmation. It is invoked with the AnimatedVisibilityScope in the same way
                // as the error dialog.
                WorkoutCanceledModal(
                    cancel = cancel,
                    setWorkoutCanceled = setWorkoutCanceled
                )(this)
            }
        }
    }
}

/**
 * Shows the date, the workout type title and an info line. A null date falls back to the
 * placeholder string, and a null type puts the aerobic label into the title format, which matches
 * AddExercise's fallback to Aerobic. A non-null type is inserted through its toString().
 */
@Composable
fun HeaderContent(workoutDateDisplayString: String?, workoutType: WorkOutType?) {
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = workoutDateDisplayString
                ?: stringResource(id = R.string.workout_date_placeholder),
            Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(
                id = R.string.workout_type_title,
                workoutType?.toString()
                    ?: stringResource(id = R.string.workout_type_aerobic)
            ),
            Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(id = R.string.workout_add_header_info),
            modifier = Modifier.Companion
                .align(Alignment.Companion.CenterHorizontally)
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Wraps the explanation body in a platform Dialog. Tapping outside or pressing back calls
 * setShowIntensityDialog(false), because the dialog stays open for as long as the state flag that
 * controls it is true.
 */
@Composable
fun IntensityDialogContent(setShowIntensityDialog: (Boolean) -> Unit) {
    Dialog(onDismissRequest = {
        setShowIntensityDialog(false)
    }) {
        Card(
            modifier = Modifier
                .fillMaxSize(1.0f)
                .padding(top = 8.dp, bottom = 46.dp),
            shape = RoundedCornerShape(28.dp),
            elevation = 8.dp
        ) {
            IntensityDialogBody(setShowIntensityDialog = setShowIntensityDialog)
        }
    }
}

/**
 * The intensity dialog's content: a title, a short explanation, the exertion scale from the
 * hardest rating down (one title and explanation each) and a button that closes the dialog.
 */
@Composable
fun IntensityDialogBody(setShowIntensityDialog: (Boolean) -> Unit) {
    // Titles set the row count below. Explanations go to each row as a whole list together with
    // the row's index.
    val titles = stringArrayResource(id = R.array.exertion_rating_title_list)
    val explanations = stringArrayResource(id = R.array.exertion_rating_explanation_list).asList()
    Column(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.exertion_ratings_title),
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.exertion_ratings_title_explanation),
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        // weight(1f) gives the list only the height left after the title, the explanation and the
        // button. The list scrolls inside that space and the closing button stays on screen.
        LazyColumn(modifier = Modifier.weight(1.0f)) {
            // IntensityExplanationItem returns something that is invoked with the LazyItemScope
            // receiver (this) for each index from 0 to titles.size - 1.
            items(titles.size) { index ->
                IntensityExplanationItem(titles[index], explanations, index)(this)
            }
        }
        TextButton(
            onClick = { setShowIntensityDialog(false) },
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(text = stringResource(id = R.string.got_it), color = fitnessBlue)
        }
    }
}

/**
 * One exertion rating row. The title is cut to one line and the explanation to two, so longer text
 * is truncated and doesn't grow the row.
 */
@Composable
fun IntensityExplanationItemContent(title: String, explanation: String) {
    Column(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth(1.0f)
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Start),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = explanation,
            modifier = Modifier
                .align(Alignment.Start)
                .fillMaxWidth(1.0f),
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Intensity picker plus a button that opens the exertion scale dialog. The dropdown passes the
 * tapped index to setIntensity, and CompleteAddWorkoutView reverses that index into an
 * ExerciseIntensity value.
 */
@Composable
fun IntensityContent(
    intensity: ExerciseIntensity?,
    intensityOptionsList: PersistentList<String>,
    setIntensity: (Int) -> Unit,
    setShowIntensityDialog: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // selectedValue shows the intensity's numeric value, not the dropdown label it came from.
        // The list has no "add your own" row, so onDismiss is a no-op.
        WorkoutSelectionsDropdownMenuBox(
            title = stringResource(id = R.string.intensity),
            subtitle = stringResource(id = R.string.intensity_subtitle),
            selectedValue = intensity?.value?.toString(),
            placeHolderText = stringResource(id = R.string.select),
            setSelected = setIntensity,
            allListItems = intensityOptionsList,
            isSelected = false,
            onDismiss = { }
        )
        // Opening the help dialog only sets the state flag. The AnimatedVisibility in
        // CompleteAddWorkoutSuccessContent then shows it.
        Button(
            onClick = {
                setShowIntensityDialog(true)
            },
            modifier = Modifier.Companion
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.Companion.Start),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = fitnessWhite)
        ) {
            Text(text = stringResource(id = R.string.workout_intensity_ratings), color = fitnessBlue)
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Fatigue picker. The stored fatigue is an index into fatigue_rating_list, and setFatigue receives
 * the tapped index unchanged. For example, picking the third entry stores 2, and the label shown
 * is that array's element 2. A non-null fatigue therefore has to lie within the array's bounds, or
 * the lookup throws.
 */
@Composable
fun FatigueContent(fatigue: Int?, setFatigue: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // Options are the same fatigue array used for selectedValue, so the dropdown index and
        // the stored value agree.
        WorkoutSelectionsDropdownMenuBox(
            title = stringResource(id = R.string.fatigue_level),
            subtitle = null,
            selectedValue = fatigue?.let {
                // The array is looked up inside let, so it is read only when fatigue is non-null.
                // A null fatigue shows the placeholder text.
                stringArrayResource(id = com.cancerExercise.datalayer.R.array.fatigue_rating_list)[it]
            },
            placeHolderText = stringResource(id = R.string.select),
            setSelected = setFatigue,
            allListItems = stringArrayResource(id = com.cancerExercise.datalayer.R.array.fatigue_rating_list)
                .asList()
                .toPersistentList(),
            isSelected = false,
            onDismiss = { }
        )
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Standalone version of the exercise rows and the add button, the same rows that end the main
 * list, in a LazyColumn of its own. In this file only PreviewAddedExerciseList calls it.
 */
@Composable
fun AddedExerciseList(
    workoutType: WorkOutType?,
    selectedExerciseList: PersistentList<UserExerciseModel>,
    addExerciseNav: (workoutType: WorkOutType) -> Unit
) {
    LazyColumn {
        items(items = selectedExerciseList) {
            ExerciseItem(workoutType = workoutType, exercise = it)
        }
        item {
            AddExercise(
                workoutType = workoutType,
                addExerciseNav = addExerciseNav
            )
        }
    }
}

/**
 * Shows one chosen exercise: its name, then a summary line. For Aerobic the line is the duration
 * formatted by DateUtil. Any other type, including null, shows sets and reps through the
 * resistance format string. For example, an exercise with 2 sets and 3 reps fills that string with
 * "2" and "3".
 */
@Composable
fun ExerciseItem(workoutType: WorkOutType?, exercise: UserExerciseModel) {
    Column(
        modifier = Modifier.padding(
            start = 30.dp,
            top = 15.dp,
            end = 30.dp,
            bottom = 15.dp
        )
    ) {
        Text(
            text = exercise.exerciseName,
            modifier = Modifier.Companion
                .align(Alignment.Companion.CenterHorizontally)
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = if (workoutType == WorkOutType.Aerobic) {
                DateUtil.formatDisplayTimeLong(
                    doublePercentageMinutes = exercise.duration
                )
            } else {
                stringResource(
                    id = R.string.added_workout_footer_resistance,
                    exercise.sets.toString(),
                    exercise.reps.toString()
                )
            },
            modifier = Modifier.Companion
                .fillMaxWidth(1.0f)
                .align(Alignment.Companion.CenterHorizontally)
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
    }
}

/**
 * Full-width button that goes to exercise selection. A null workoutType is sent as Aerobic, so the
 * navigation callback always gets a non-null type.
 */
@Composable
fun AddExercise(workoutType: WorkOutType?, addExerciseNav: (workoutType: WorkOutType) -> Unit) {
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 60.dp)
            .padding(
                start = 30.dp,
                top = 10.dp,
                end = 30.dp,
                bottom = 10.dp
            )
            .fillMaxWidth(1.0f)
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // All elevations are zeroed and textButtonColors are used, so the button looks flat and
        // stays flat when pressed, focused or hovered.
        Button(
            onClick = {
                addExerciseNav(workoutType ?: WorkOutType.Aerobic)
            },
            modifier = Modifier.Companion
                .defaultMinSize(minHeight = 40.dp)
                .fillMaxWidth(1.0f),
            enabled = true,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            colors = ButtonDefaults.textButtonColors(
                contentColor = fitnessWhite,
                disabledContentColor = fitnessDarkGray
            )
        ) {
            Text(
                text = stringResource(id = R.string.workout_add_exercise),
                modifier = Modifier.Companion.align(Alignment.Companion.CenterVertically),
                color = fitnessWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Thin wrapper, so that CompleteAddWorkoutContent picks between two screen-named composables.
 */
@Composable
fun CompleteAddWorkoutLoadingContent() {
    LoadingContent()
}

/**
 * Preview helpers render single sections with fixed data and callbacks that do nothing, so nothing
 * reaches a view model.
 */
@Composable
fun PreviewHeader() {
    HeaderContent(
        workoutDateDisplayString = stringResource(id = R.string.workout_date_placeholder),
        workoutType = WorkOutType.Aerobic
    )
}

@Composable
fun PreviewIntensity() {
    // An empty options list and a null intensity show the dropdown with its placeholder and no
    // choices.
    IntensityContent(
        intensity = null,
        intensityOptionsList = persistentListOf(),
        setIntensity = { },
        setShowIntensityDialog = { }
    )
}

@Composable
fun PreviewFatigue() {
    FatigueContent(fatigue = null, setFatigue = {})
}

@Composable
fun PreviewAddedExerciseList() {
    // Six identical aerobic entries fill the list, so the scrolling and the add button's position
    // after the rows can be checked.
    AddedExerciseList(
        workoutType = WorkOutType.Aerobic,
        selectedExerciseList = persistentListOf(
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
            UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0)
        ),
        addExerciseNav = {}
    )
}

@Composable
fun PreviewAddExercise() {
    AddExercise(workoutType = WorkOutType.Aerobic, addExerciseNav = {})
}

@Composable
fun PreviewIntensityDialog() {
    IntensityDialogContent(
        setShowIntensityDialog = { }
    )
}

@Composable
fun PreviewSaveWorkoutBar() {
    // Shows the bottom bar with the forward button enabled, as it looks once all required info has
    // been picked.
    WorkoutCreationBottomBar(
        shouldShowBackBtn = true,
        isForwardBtnEnabled = true,
        backBtnLabel = stringResource(id = R.string.workout_add_cancel),
        forwardBtnLabel = stringResource(
            id = R.string.save_workout
        ),
        backBtnClicked = { },
        forwardBtnClicked = { }
    )
}

@Composable
fun PreviewFullScreen() {
    // Full screen with a fixed UI state. The fields not passed keep the defaults of
    // CompleteAddWorkoutUIState, and the empty exercise list leaves only the add button under the
    // pickers.
    CompleteAddWorkoutViewWithScaffold(
        uiState = CompleteAddWorkoutUIState(
            isLoading = false,
            workoutDateDisplayString = "04/23/2024",
            workoutType = WorkOutType.Aerobic,
            intensity = ExerciseIntensity.One,
            fatigue = 1,
            exercises = persistentListOf()
        ),
        setShowIntensityDialog = {},
        setIntensity = {},
        setFatigue = {},
        addExerciseNav = {},
        saveWorkout = {},
        resetWorkoutSavedError = {},
        setWorkoutCanceled = {},
        cancel = {}
    )
}
