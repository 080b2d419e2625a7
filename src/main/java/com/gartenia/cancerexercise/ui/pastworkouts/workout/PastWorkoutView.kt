/*
 * Shows one past workout and lets the user open its exercises, add an exercise, delete the workout
 * or leave. PastWorkoutView collects the view model's state, turns its methods into plain
 * callbacks and hands both to PastWorkoutViewWithScaffold. That layer adds a bottom delete button
 * and passes everything to PastWorkoutContent. PastWorkoutContent picks one of three views: the
 * loading indicator, an automatic exit once the workout is updated or deleted, or the workout
 * header and exercise list with their dialog overlays. Below the state-free composables there are
 * previews that supply fixed sample data and empty callbacks.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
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
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.PastWorkoutHeaderContent
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.fitnessLightGray
import com.gartenia.cancerexercise.ui.theme.fitnessWhite
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserWorkoutModel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import java.util.Date
import kotlin.math.min

@Composable
fun PastWorkoutView(
    viewModel: PastWorkoutViewModel,
    argWorkoutID: Int,
    addExerciseNav: (WorkOutType) -> Unit,
    navToSelectedExercise: (id: Int, exerciseFullId: Int, workOutType: WorkOutType) -> Unit,
    navBack: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here subscribes this composable, so each new state emission recomposes the whole
    // screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The navBack wrapper calls resetWorkoutData before the caller's navBack, so view model data
    // is cleared before navigation leaves. Children below only ever see this wrapped version.
    PastWorkoutViewWithScaffold(
        uiState = uiState,
        navToSelectedExercise = navToSelectedExercise,
        addExerciseNav = addExerciseNav,
        resetWorkoutUpdatedError = { viewModel.resetWorkoutUpdatedError() },
        clearModelData = { viewModel.resetWorkoutData() },
        resetWorkoutLoadingError = { viewModel.resetWorkoutLoadingError() },
        navBack = { viewModel.resetWorkoutData(); navBack() },
        deleteWorkout = { viewModel.deleteWorkout() },
        setNavBackAfterChanges = { viewModel.setBackNavAfterChanges(it) },
        setDeleteSelected = { viewModel.setDeleteSelected(it) }
    )

    // With Unit as the key, the load runs once when this composable enters composition and is not
    // repeated on recomposition. A different argWorkoutID arriving while the composable stays in
    // composition does not trigger a new load.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadData(argWorkoutID)
    }

    // Because enabled is false, system back presses are not intercepted, so setWorkoutCanceled is
    // not reached from here.
    BackHandler(enabled = false) {
        viewModel.setWorkoutCanceled(true)
    }
}

@Composable
fun PastWorkoutViewWithScaffold(
    uiState: PastWorkoutUIState,
    navToSelectedExercise: (id: Int, exerciseFullId: Int, workOutType: WorkOutType) -> Unit,
    addExerciseNav: (WorkOutType) -> Unit,
    resetWorkoutUpdatedError: () -> Unit,
    clearModelData: () -> Unit,
    resetWorkoutLoadingError: () -> Unit,
    navBack: () -> Unit,
    deleteWorkout: () -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    setDeleteSelected: (Boolean) -> Unit
) {
    // The bottom bar shows only its back-slot button, labelled as delete. Tapping it only raises
    // the delete flag through setDeleteSelected. The deleteWorkout callback goes separately to
    // PastWorkoutDeleteModal further down.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {},
        bottomBar = {
            WorkoutCreationBottomBar(shouldShowBackBtn = true, shouldShowForwardBtn = false, backBtnLabel = stringResource(
                R.string.delete_workout), backBtnClicked = { setDeleteSelected(true) })
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Wrapping in a Box padded by innerPadding keeps the content clear of the bottom bar's
            // height.
            PastWorkoutContent(
                uiState = uiState,
                navToSelectedExercise = navToSelectedExercise,
                addExerciseNav = addExerciseNav,
                clearModelData = clearModelData,
                navBack = navBack,
                deleteWorkout = deleteWorkout,
                setDeleteSelected = setDeleteSelected,
                setNavBackAfterChanges = setNavBackAfterChanges,
                resetWorkoutLoadingError = resetWorkoutLoadingError,
                resetWorkoutUpdatedError = resetWorkoutUpdatedError
            )
        }
    }
}

@Composable
fun PastWorkoutContent(
    uiState: PastWorkoutUIState,
    navToSelectedExercise: (id: Int, exerciseFullId: Int, workOutType: WorkOutType) -> Unit,
    addExerciseNav: (WorkOutType) -> Unit,
    clearModelData: () -> Unit,
    navBack: () -> Unit,
    deleteWorkout: () -> Unit,
    setDeleteSelected: (Boolean) -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    resetWorkoutLoadingError: () -> Unit,
    resetWorkoutUpdatedError: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // isLoading is checked first, so while it is true no error, delete or navigation flag has
        // any visible effect.
        if(uiState.isLoading){
            CompleteAddWorkoutLoadingContent()
        } else {
            // Once updated or deleted, nothing is drawn. The calls run directly during
            // composition, so they repeat on each recomposition of this branch until the state
            // reports hasNavigated. navBack runs before clearModelData, and the wired navBack
            // already resets view model data itself.
            if(uiState.workoutUpdated || uiState.workoutDeleted){
                // Leave the screen once the workout has been updated or deleted
                if(!uiState.hasNavigated) {
                    navBack()
                    clearModelData()
                }
            } else {
                // Arguments are positional and must follow PastWorkoutSuccessContent's parameter
                // order exactly. Several adjacent parameters share the Boolean or () -> Unit type,
                // so a swap would still compile.
                PastWorkoutSuccessContent(
                    uiState.workoutDateDisplayString,
                    uiState.workout,
                    uiState.exercises,
                    navToSelectedExercise,
                    addExerciseNav,
                    uiState.loadingError,
                    resetWorkoutLoadingError,
                    uiState.workoutUpdatedError,
                    resetWorkoutUpdatedError,
                    uiState.changesMade,
                    uiState.isDeleting,
                    deleteWorkout,
                    uiState.workoutDeletedError,
                    setDeleteSelected,
                    navBack,
                    uiState.backNavAfterChanges,
                    setNavBackAfterChanges
                )
            }
        }
    }
}

@Composable
fun PastWorkoutSuccessContent(
    workoutDateDisplayString: String?,
    workout: UserWorkoutModel?,
    exercises: PersistentList<UserExerciseModel>,
    navToSelectedExercise: (id: Int, exerciseFullId: Int, workOutType: WorkOutType) -> Unit,
    addExerciseNav: (WorkOutType) -> Unit,
    loadingError: Boolean,
    resetWorkoutLoadingError: () -> Unit,
    workoutUpdatedError: Boolean,
    resetWorkoutUpdatedError: () -> Unit,
    changesMade: Boolean,
    isDeleting: Boolean,
    deleteWorkout: () -> Unit,
    workoutDeletedError: Boolean,
    setDeleteSelected: (Boolean) -> Unit,
    navBack: () -> Unit,
    backNavAfterChanges: Boolean,
    setNavBackAfterChanges: (Boolean) -> Unit
) {
    // The outer Box stacks its children, so the overlays declared after the Column draw on top of
    // the header and list. Among the overlays, later ones draw above earlier ones.
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Box (modifier = Modifier.fillMaxSize()){
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()) {
                Divider(color = fitnessGrey, thickness = 1.dp)
                // IntrinsicSize.Min sizes this column to the header's minimum intrinsic height, so
                // the header does not stretch into space meant for the list.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)) {
                    // If the date string is null, the date_unavailable text is shown. If workout
                    // is null, the header falls back to Aerobic and intensity One. changesMade is
                    // passed as navBackAfterChanges, which the header uses together with
                    // setNavBackAfterChanges.
                    PastWorkoutHeaderContent(
                        showIntensity = true,
                        navBackAfterChanges = changesMade,
                        workoutDateDisplayString = workoutDateDisplayString ?: stringResource(
                            R.string.date_unavailable),
                        workoutType = workout?.workoutType ?: WorkOutType.Aerobic,
                        intensity = workout?.intensity ?: ExerciseIntensity.One,
                        setNavBackAfterChanges = setNavBackAfterChanges,
                        navBack = navBack
                    )
                }
                // weight(1f) gives the list all the height left after the divider and header. That
                // gives the LazyColumn a bounded height to scroll within.
                Box (modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)){
                    // The outer addExerciseNav needs a WorkOutType, so this lambda supplies the
                    // workout's type, or Aerobic when workout is null.
                    ExerciseList(
                        model = workout,
                        exercises = exercises,
                        addExerciseNav = { addExerciseNav(workout?.workoutType ?: WorkOutType.Aerobic) },
                        navToSelectedExercise = navToSelectedExercise
                    )
                }
            }
            // Each overlay fades in and out on its own flag. Nothing here makes them exclusive, so
            // two flags set at once show two overlays.
            AnimatedVisibility(visible = isDeleting, enter = fadeIn(), exit = fadeOut()) {
                // The modal value is built from the two callbacks and then invoked with the
                // AnimatedVisibilityScope receiver.
                PastWorkoutDeleteModal(deleteWorkout, setDeleteSelected)(this)
            }
            AnimatedVisibility(visible = workoutUpdatedError, enter = fadeIn(), exit = fadeOut()) {
                PastWorkoutErrorDialog(resetWorkoutUpdatedError)(this)
            }
            AnimatedVisibility(visible = workoutDeletedError, enter = fadeIn(), exit = fadeOut()) {
                // Content is called as a member of the DeleteErrorDialogContent instance, which
                // holds setDeleteSelected as its only callback.
                with(DeleteErrorDialogContent(setDeleteSelected)) { Content() }
            }
            AnimatedVisibility(visible = loadingError, enter = fadeIn(), exit = fadeOut()) {
                with(LoadingErrorDialogContent(resetWorkoutLoadingError)) { Content() }
            }
            AnimatedVisibility(visible = backNavAfterChanges, enter = fadeIn(), exit = fadeOut()) {
                // This confirmation appears when backNavAfterChanges is set. It receives both
                // navBack and the setter so it can either leave or clear the flag.
                with(NavBackModalContent(navBack, setNavBackAfterChanges)) { Content() }
            }
        }
    }
}

/**
 * Within this document, HeaderContent is called only from PreviewHeader. The live screen uses
 * PastWorkoutHeaderContent instead.
 */
@Composable
fun HeaderContent(
    workoutDateDisplayString: String?,
    workoutType: WorkOutType?,
    changesMade: Boolean,
    setNavBackAfterChanges: (Boolean) -> Unit,
    navBack: () -> Unit,
    intensity: ExerciseIntensity
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The back tap branches on changesMade. With changes, it only sets the flag that asks
            // for confirmation. Without changes, it leaves at once. For example, changesMade =
            // true calls setNavBackAfterChanges(true) and does not call navBack.
            val timeMachineBack = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .wrapContentHeight()
                .defaultMinSize(minWidth = 80.dp)
                .clickable(
                    enabled = true,
                    onClick = {
                        if (changesMade) {
                            setNavBackAfterChanges(true)
                        } else {
                            navBack()
                        }
                    }
                )
            Row(modifier = timeMachineBack, verticalAlignment = Alignment.CenterVertically) {
                // The view drawable is turned 180 degrees to point back. A null contentDescription
                // leaves the icon out of accessibility, so the adjacent Back text describes the
                // control.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.view),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(180f),
                    tint = fitnessBlue
                )
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier.defaultMinSize(minHeight = 16.dp),
                    style = TextStyle(
                        color = fitnessBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = FontFamily.Default
                    )
                )
            }
            // weight(1f) lets the date take all width between the back control and the trailing
            // spacer. If the date string is null, the placeholder resource is shown.
            Text(
                text = workoutDateDisplayString ?: stringResource(R.string.workout_date_placeholder),
                Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = fitnessBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                )
            )
            // 104dp matches the back control at its minimum: 80dp minWidth plus 12dp start and
            // 12dp end padding. That keeps the date centred on the row. A wider back label breaks
            // this balance.
            Spacer(modifier = Modifier.width(104.dp))
        }
        // The workout type's toString() is inserted into the workout_type_title format string. A
        // null type falls back to the aerobic string resource.
        Text(
            text = stringResource(
                R.string.workout_type_title,
                workoutType?.toString() ?: stringResource(R.string.workout_type_aerobic)),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 55.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            )
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 10.dp),
            text = stringResource(R.string.intensity),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 23.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        // intensity is non-null here, so displayName is always shown, with no fallback.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = intensity.displayName,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(55.dp))
    }
}

@Composable
fun ExerciseList(
    model: UserWorkoutModel?,
    exercises: PersistentList<UserExerciseModel>,
    addExerciseNav: () -> Unit,
    navToSelectedExercise: (id: Int, exerciseFullId: Int, workOutType: WorkOutType) -> Unit
) {
    // Exercise rows come first, then one trailing item, so the add button always closes the list.
    // With an empty list, only the button appears.
    LazyColumn(modifier = Modifier.padding(start = 22.dp, end = 22.dp)) {
        // No key is given, so rows are identified by their position. The row content object is
        // built per index and invoked with the LazyItemScope and the index.
        items(exercises.size, contentType = ItemContentTypeLambda(NullItemLambda, exercises)) {
            ExerciseListItem(exercises, navToSelectedExercise, model)(this, it)
        }
        item {
            AddExercise(addExerciseNav)
        }
    }
}

@Composable
fun AddExercise(
    addExerciseNav: () -> Unit
) {
    // The minimum height of 60dp and the fixed padding keep the button area a steady size even
    // when its text is short.
    Column(
        Modifier
            .defaultMinSize(minHeight = 60.dp)
            .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // Every elevation state is set to zero, so the button casts no shadow when pressed,
        // hovered, focused or disabled.
        Button(
            onClick = { addExerciseNav() },
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .fillMaxWidth(),
            enabled = true,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            colors = ButtonDefaults.textButtonColors(
                contentColor = fitnessWhite,
                disabledContentColor = fitnessDarkGray
            )
        ) {
            // The text colour is set directly to fitnessWhite, so it does not follow the button's
            // content colour.
            Text(text = stringResource(id = R.string.workout_add_exercise), color = fitnessWhite)
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun CompleteAddWorkoutLoadingContent() {
    LoadingContent()
}

@Preview
@Composable
fun PreviewHeader(){
    // The placeholder resource is passed as if it were a real date, so the preview shows the
    // non-null branch of the date Text.
    val date = stringResource(R.string.workout_date_placeholder)
    HeaderContent(
        workoutDateDisplayString = date,
        workoutType = WorkOutType.Aerobic,
        changesMade = false,
        setNavBackAfterChanges = {},
        navBack = {},
        intensity = ExerciseIntensity.Six
    )
}

@Preview
@Composable
fun PreviewAddedExerciseList(){
    // The same positional constructor values are reused in PreviewFullScreen.
    val model = UserWorkoutModel(0, true, Date(), true, 2, WorkOutType.Aerobic, 1234, 3, ExerciseIntensity.One, 0)
    // Six identical entries give the list enough rows to show scrolling, with the add button after
    // the last row.
    val exercises = persistentListOf(
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0),
        UserExerciseModel(0, false, "Some info", 54.0, 0.0, 2, 3, 2, "Jogging", 0)
    )
    ExerciseList(
        model = model,
        exercises = exercises,
        addExerciseNav = {},
        navToSelectedExercise = { _, _, _ ->
        })
}

@Preview
@Composable
fun PreviewAddExercise(){
    AddExercise ({})
}

@Preview
@Composable
fun PreviewSaveWorkoutBar(){
    // Unlike the live screen, this preview enables the forward button and supplies both labels,
    // showing the bar's two-button layout.
    WorkoutCreationBottomBar(
        shouldShowBackBtn = true,
        isForwardBtnEnabled = true,
        backBtnLabel = stringResource(R.string.workout_add_cancel),
        forwardBtnLabel = stringResource(R.string.save_workout),
        backBtnClicked = {  },
        forwardBtnClicked = {}
    )
}

@Preview
@Composable
fun PreviewFullScreen(){

    // Only four fields are set and the rest take the state class defaults. With isLoading false
    // and an empty exercise list, the list area shows only the add button.
    val uiState = PastWorkoutUIState(
        isLoading = false,
        workoutDateDisplayString = "04/23/2024",
        workout = UserWorkoutModel(0, true, Date(), true, 2, WorkOutType.Aerobic, 1234, 3, ExerciseIntensity.One, 0),
        exercises = persistentListOf()
    )

    // Rendering through PastWorkoutViewWithScaffold rather than PastWorkoutView skips the view
    // model, the load effect and the back handler. Only the layout is shown.
    PastWorkoutViewWithScaffold(
        uiState = uiState,
        navToSelectedExercise = { _, _, _ -> },
        addExerciseNav = {},
        resetWorkoutUpdatedError = {},
        clearModelData = {},
        resetWorkoutLoadingError = {},
        navBack = {},
        deleteWorkout = {},
        setNavBackAfterChanges = {},
        setDeleteSelected = {}
    )
}
