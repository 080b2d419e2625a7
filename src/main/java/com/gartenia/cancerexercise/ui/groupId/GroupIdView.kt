/*
 * Shows a screen where the user types a group ID. The screen shows loading, success or failure
 * content according to the view model's uiState. GroupIdView is the only part that touches the
 * view model: it calls loadData when it first appears, forwards edits and the save click, and
 * turns GoToNextScreen events into the nextScreenToGoTo callback. The content composables below it
 * only read the state they are given and call the lambdas they are passed.
 */
package com.gartenia.cancerexercise.ui.groupId

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader

@Composable
fun GroupIdView(viewModel: GroupIdViewModel, navBack: () -> Boolean, nextScreenToGoTo: () -> Unit) {

  // Recomposes on every new uiState, and stops collecting while the lifecycle is below STARTED, so
  // background updates do not trigger recomposition.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on Unit, so this runs once each time GroupIdView enters composition, not on every
  // recomposition caused by uiState changes.
  LaunchedEffect(Unit) {
    // Collection is cancelled when the lifecycle falls below STARTED and restarted when it
    // returns, so this collector never calls nextScreenToGoTo while the screen is stopped.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      viewModel.events.collect {
        when (it) {
          // Navigation happens only here, when the view model emits the event, not directly from
          // the SAVE click.
          GroupIdEvents.GoToNextScreen -> { nextScreenToGoTo() }

        }
      }
    }
  }

  // Runs once per entry into composition. Leaving and re-entering this screen calls loadData
  // again.
  LaunchedEffect(Unit) {
    viewModel.loadData()
  }

  // Text edits reach the view model through setName. Wrapping the calls in lambdas keeps
  // GroupIdContent free of any view model reference.
  GroupIdContent(uiState, { viewModel.setName(it) }, { viewModel.saveSelection() }, navBack)
}

@Composable
fun GroupIdContent(uiState: GroupIdState, setGroupId: (String) -> Unit, saveSelection: () -> Unit, navBack: () -> Boolean) {
  Scaffold() {
    Surface(
      modifier = Modifier
        .fillMaxSize()
        .padding(it),

      color = MaterialTheme.colors.background
    ) {
      // Loading and Failed are matched as single values, while Success is matched with is because
      // it carries the group ID and progress data.
      when (uiState) {
        GroupIdState.Loading -> GroupIdLoadingContent()
        is GroupIdState.Success -> GroupIdSuccessContent(uiState, setGroupId, saveSelection, navBack)
        GroupIdState.Failed -> GroupIdFailedContent()
      }
    }
  }
}

@Composable
fun GroupIdSuccessContent(
  uiState: GroupIdState.Success,
  setGroupId: (String) -> Unit,
  saveSelection: () -> Unit,
  navBack: () -> Boolean
) {
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
  ) {
    Column(
      modifier = Modifier
    ) {
      // The header takes a Float, so progressBarValue is converted before it is passed.
      MyInfoHeader(uiState.progressBarValue.toFloat())

      Spacer(modifier = Modifier.height(28.dp))
      Text(
        text = stringResource(id = R.string.group_id_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = TextStyle(
          fontSize = 24.sp,
          fontWeight = FontWeight.Light,
          fontFamily = FontFamily.Default
        )
      )

      Spacer(modifier = Modifier.height(14.dp))
      Text(
        text = stringResource(id = R.string.group_id_body),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 20.dp, vertical = 0.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
          fontSize = 16.sp,
          fontWeight = FontWeight.Light,
          fontFamily = FontFamily.Default
        )
      )

      Spacer(modifier = Modifier.height(20.dp))
      TextField(
        value = uiState.groupId ?: "",
        onValueChange = {
          setGroupId(it)
        },
        modifier = Modifier.align(Alignment.CenterHorizontally),

        textStyle = TextStyle(
          fontSize = 34.sp,
          textAlign = TextAlign.Center
        ),
        placeholder = { Text(text = "Group ID") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
          backgroundColor = Color.Transparent,
          focusedIndicatorColor = Color.Transparent,
          unfocusedIndicatorColor = Color.Transparent
        )
      )
    }

    Spacer(modifier = Modifier.weight(1f))

    Column(
      modifier = Modifier
    ) {

      // Clicking calls saveSelection as is. Any move to the next screen comes later, through the
      // event collector in GroupIdView.
      Button(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp, vertical = 4.dp),
        onClick = saveSelection,
        enabled = true,
        content = {
          Text(
            text = "SAVE",
            textAlign = TextAlign.Center,
            style = TextStyle(
              fontSize = 20.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily.Default
            ),
          )
        }
      )

      OutlinedButton(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp, vertical = 4.dp),
        onClick = { navBack() },
        enabled = true,
        content = {

          Text(
            text = stringResource(id = R.string.back_to_home),
            textAlign = TextAlign.Center,
            style = TextStyle(
              fontSize = 20.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily.Default
            )
          )

        }
      )
    }

    Spacer(modifier = Modifier.height(48.dp))
  }
}

@Composable
fun GroupIdLoadingContent() {
  // Delegates to the shared LoadingContent, so the loading look matches other screens that use it.
  LoadingContent()
}

@Composable
fun GroupIdFailedContent() {

}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
  CancerExerciseTheme {
  }
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
  CancerExerciseTheme {
  }
}
