/*
 * Shows the confirmation screen after a workout is saved. WorkoutSavedView reads the view model's
 * UI state, asks it once to load the workout by id, and passes that state and plain callbacks down
 * through the scaffold, content and success layers. While isLoading is true only a loading
 * indicator is drawn. Otherwise the saved-date text is shown, and an error dialog fades in over it
 * while loadingError is set. Both bottom-bar buttons and the system back button call the
 * navigation lambdas rather than the view model.
 */
package com.gartenia.cancerexercise.ui.add.saved

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.fitnessGrey

/**
 * Only this entry point touches the view model. The layers below take a plain WorkoutSavedUIState
 * and lambdas, so the previews at the end can draw them without one.
 */
@Composable
fun WorkoutSavedView(
    viewModel: WorkoutSavedViewModel,
    workoutIdArg: Int,
    navToCreateAnother: () -> Unit,
    finish: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state emitted triggers a recomposition of this tree.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    WorkoutSavedViewWithScaffold(
        uiState = uiState,
        resetWorkoutLoadingError = { viewModel.resetWorkoutLoadingError() },
        navToCreateAnother = navToCreateAnother,
        finish = finish
    )

    // The key is Unit, so loadData runs once when this composable enters composition, not on every
    // recomposition. A later change to workoutIdArg alone would not start another load.
    LaunchedEffect(Unit) {
        viewModel.loadData(workoutIdArg)
    }

    //Back button finishes instead of navigating back
    BackHandler {
        finish()
    }
}

@Composable
fun WorkoutSavedViewWithScaffold(
    uiState: WorkoutSavedUIState,
    resetWorkoutLoadingError: () -> Unit,
    navToCreateAnother: () -> Unit,
    finish: () -> Unit
) {

    // The bottom bar's back slot is relabelled "add another" and calls navToCreateAnother, while
    // the forward slot calls finish. The forward button is always enabled, so finish works even
    // during loading or after an error.
    Scaffold(
        scaffoldState = rememberScaffoldState(), // this contains the `SnackbarState`
        topBar = workoutSavedTopBar,
        bottomBar = {
            WorkoutCreationBottomBar(
                shouldShowBackBtn = true,
                isForwardBtnEnabled = true,
                backBtnLabel = stringResource(R.string.add_another_workout),
                forwardBtnLabel = stringResource(R.string.finish),
                backBtnClicked = navToCreateAnother,
                forwardBtnClicked = finish
            )
        },

        ) { contentPadding -> // what's important is that you take this padding and apply it to your content
            Box(modifier = Modifier.padding(contentPadding)) {
                WorkoutSavedContent(
                    uiState,
                    resetWorkoutLoadingError = resetWorkoutLoadingError
                )
            }
        }
}


@Composable
fun WorkoutSavedContent(
    uiState: WorkoutSavedUIState,
    resetWorkoutLoadingError: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Loading wins over the error flag. With isLoading = true and loadingError = true, only
        // the loading content is shown, and the dialog can appear only once loading ends.
        if(uiState.isLoading){
            WorkoutSavedLoadingContent()
        } else {
            // The date is passed even when loadingError is set, so a null date still reaches
            // SavedContent and shows the fallback text behind the dialog.
            WorkoutSavedSuccessContent(uiState.workoutDateDisplayString,uiState.loadingError,
                resetWorkoutLoadingError)
        }
    }
}

@Composable
fun WorkoutSavedSuccessContent(
    workoutDate: String?,
    loadingError: Boolean,
    resetWorkoutLoadingError: () -> Unit
){
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxHeight(1f)  //fill up whole the page
                    .fillMaxWidth(1f)
            ) {
                //content
                SavedContent(workoutDate = workoutDate)
            }

        }
        // This is placed after the Box inside the same Surface, so it is drawn above the saved
        // content. Dismissing the dialog calls resetWorkoutLoadingError, but the dialog stays
        // until loadingError turns false in the state passed in.
        AnimatedVisibility(
            visible = loadingError,
            enter = fadeIn(),
            exit = fadeOut()
        ){
            ErrorDialogContent(setErrorDialogDismissed = resetWorkoutLoadingError)
        }
    }
}



@Composable
fun SavedContent(
    workoutDate: String?
){
    // Elements stack top to bottom: divider, heading, "saved for" label, date, then the history
    // note. Each text is centred with 32dp side padding.
    Column(
        Modifier.fillMaxWidth(1f)
    ) {
        // Divider
        Divider(color = fitnessGrey, thickness = 1.dp)

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = R.string.great_job ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 32.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fitness_black),
                fontSize = 30.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default

            )
        )

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            text = stringResource(id = R.string.workout_saved_for ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 32.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fitness_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A present date is shown as given, for example "04/23/2024" in blue. A null date is
        // replaced by the workout_date_unavailable string in the same style.
        val workoutDateText = workoutDate ?: stringResource(id = R.string.workout_date_unavailable)

        Text(
            text = workoutDateText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 32.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fitness_blue),
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(30.dp))

        // maxLines = 2 cuts off any longer translation of this note, so the column does not grow
        // past two lines here.
        Text(
                text = stringResource(id = R.string.workout_history_access ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 32.dp, end = 32.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(R.color.fitness_black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default

                )
            )
        }
}


@Preview
@Composable
fun PreviewHeaderContent(){
    // Renders the success layer alone, with the error dialog hidden.
    WorkoutSavedSuccessContent(
        workoutDate = "07/23/2024",
        loadingError = false,
        resetWorkoutLoadingError = {})
}

@Preview
@Composable
fun PreviewSaveBarContent(){
    val textToDisplay: String? = null //Don't display secondary content.
    // Previews the bar with the back button hidden and a null back label. The live screen never
    // uses this combination, because it always shows the back button.
    WorkoutCreationBottomBar(
        shouldShowBackBtn = false,
        isForwardBtnEnabled = true,
        backBtnLabel = textToDisplay,
        forwardBtnLabel = stringResource(R.string.finish),
        backBtnClicked = {},
        forwardBtnClicked = {})
}

@Composable
fun WorkoutSavedLoadingContent(){
    // Wraps the shared LoadingContent so this screen's loading branch has its own named entry.
    LoadingContent()
}

@Preview
@Composable
fun PreviewFullScreen(){
    // Fields not given here take the defaults of WorkoutSavedUIState, and with isLoading = false
    // the preview goes straight to the date content.
    val state = WorkoutSavedUIState(
        isLoading = false,
        workoutDateDisplayString = "04/23/2024"
    )
    WorkoutSavedViewWithScaffold(
        uiState = state,
        resetWorkoutLoadingError = {},
        navToCreateAnother = {},
        finish = {}
    )

}
