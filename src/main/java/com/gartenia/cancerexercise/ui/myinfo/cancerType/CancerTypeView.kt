/*
 * Shows a screen where the user picks a cancer type from a dropdown and then moves on or goes
 * back. CancerTypeView connects a CancerTypeViewModel to the stateless CancerTypeContent: it
 * collects uiState, triggers loadData once, and listens for one-shot events. CancerTypeContent
 * picks what to draw from the state: the selection form, a loading indicator or an empty failure
 * body. A choice travels up as a list index through setCancerType, while moving forward happens
 * only when the view model emits GoToNextScreen, not directly from the Next button.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.greyBorder
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader

@Composable
fun CancerTypeView(viewModel: CancerTypeViewModel,
                   navBack: () -> Boolean,
                   nextScreenToGoTo: () -> Unit){
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are not gathered while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifeCycle = LocalLifecycleOwner.current
    // The Unit key starts this effect once per entry into composition; repeatOnLifecycle restarts
    // the event collection each time the lifecycle reaches STARTED and cancels it below that, so
    // nextScreenToGoTo is invoked only while the screen is started.
    LaunchedEffect(Unit){
        lifeCycle.repeatOnLifecycle(Lifecycle.State.STARTED){
            viewModel.events.collect {
                when(it){
                    CancerTypeEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }

    // Keyed on Unit, so recompositions do not reload; loadData runs again only if the composable
    // leaves and re-enters composition.
    LaunchedEffect(Unit){
        viewModel.loadData()
    }

    // View-model calls are passed as lambdas so the content composables can be rendered without a
    // view model.
    CancerTypeContent(
        uiState = uiState,
        setCancerType = {viewModel.setCancerType(it)},
        saveSelection = {viewModel.saveSelection()},
        navBack = navBack
    )
}

@Composable
fun CancerTypeContent(uiState: CancerTypeUIState,
                      setCancerType: (Int) -> Unit,
                      saveSelection: () -> Unit,
                      navBack: () -> Boolean,){
    Scaffold {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {
            // Success carries data and is matched by type, while Loading and Error are matched as
            // single values.
            when(uiState){
                is CancerTypeUIState.Success -> CancerTypeSuccessContent(
                    uiState = uiState,
                    setCancerType = setCancerType,
                    saveSelection = saveSelection,
                    navBack = navBack
                )
                CancerTypeUIState.Loading -> CancerTypeLoadingContent()
                CancerTypeUIState.Error -> CancerTypeFailedContent()

            }
        }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CancerTypeSuccessContent(uiState: CancerTypeUIState.Success,
                             setCancerType: (Int) -> Unit,
                             saveSelection: () -> Unit,
                             navBack: () -> Boolean){
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.weight(1f)){
            // The header takes a Float, so progressBarValue is converted here.
            MyInfoHeader(progress = uiState.progressBarValue.toFloat())
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(id = R.string.cancer_type_title),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Default
                )
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Whether the menu is open is kept only in this composable, not in the view model, so
            // it resets when this content leaves composition.
            val expandedState = remember {
                mutableStateOf(false)
            }
            // Tapping the box toggles the menu open or closed.
            ExposedDropdownMenuBox(
                expanded = expandedState.value,
                onExpandedChange = { expandedState.value = !expandedState.value },
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 20.dp)
                    .border(1.dp, greyBorder)
                    .align(Alignment.CenterHorizontally)
            ) {
                // When no cancer type has been chosen yet (null), the field shows the localized
                // select prompt.
                val textValue = uiState.cancerType?.name ?: stringResource(id = R.string.select)
                // The field is disabled and read-only with an empty onValueChange, so it only
                // displays the choice and taps fall through to the surrounding dropdown box.
                TextField(
                    value = textValue,
                    onValueChange = {},
                    enabled = false,
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp),
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
                    },
                    colors = ExposedDropdownMenuDefaults.textFieldColors(backgroundColor = Color.White)
                )
                // Tapping outside the menu closes it without changing the selection.
                ExposedDropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = {
                        expandedState.value = false
                    }
                ){
                    // Only the position is sent up, so the view model has to map it back to an
                    // entry of cancerTypeList; picking the third item sends 2. The menu closes
                    // right after the choice.
                    uiState.cancerTypeList.forEachIndexed { index, cancerType ->
                        DropdownMenuItem(onClick = {
                            setCancerType(index)
                            expandedState.value = false
                        }) {
                            Text(text = cancerType.name)
                        }
                    }
                }
            }
        }
        
        Column {
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 4.dp)
            // canProgress decides whether Next is live and calls saveSelection, or is drawn
            // disabled with a no-op click handler.
            if(uiState.canProgress){
                Button(onClick = saveSelection, modifier = buttonModifier, enabled = true) {
                    Text(text = stringResource(id = R.string.next))
                }
            } else {
                Button(onClick = {}, modifier = buttonModifier, enabled = false) {
                    Text(text = stringResource(id = R.string.next))
                }
            }

            // navBack returns a Boolean, which is ignored here.
            OutlinedButton(onClick = { navBack() }, modifier = buttonModifier, enabled = true) {
                Text(text = stringResource(id = R.string.back))
            }
        }

        // Leaves room below the buttons at the end of the scrolling column.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
fun CancerTypeLoadingContent(){
    LoadingContent()
}

@Composable
fun CancerTypeFailedContent(){

}

/**
 * Renders only the theme, with no screen content inside it.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
    // Previews the loading state by itself, since it needs no state or view model.
    CancerExerciseTheme {
        CancerTypeLoadingContent()
    }
}
