/*
 * Builds the welcome screen in Jetpack Compose: a full-size surface holding one vertically
 * scrolling column with a shared header, a two-line greeting, a sub-header, a logo, two blocks of
 * descriptive text and one button. Every visible string is read from string resources, so wording
 * and translations change in resources rather than in this code. The caller's callback is the
 * screen's only input and runs only from the button, leaving navigation to the caller. Apart from
 * the remembered scroll position, the screen keeps no state of its own.
 */
package com.gartenia.cancerexercise.ui.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.BigButton
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader
import com.gartenia.cancerexercise.ui.theme.FitnessGreen

/**
 * Draws the welcome screen; nextScreenToGoTo is handed unchanged to the button's onClick, so it
 * runs on each tap and nowhere else.
 */
@Composable
fun WelcomeView(
  nextScreenToGoTo: () -> Unit
) {

  Surface(
    modifier = Modifier.fillMaxSize(),
    color = MaterialTheme.colors.background
  ) {

    // verticalScroll lets the column grow past the screen height and scroll on small devices, and
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      // The shared header sits above everything else, so it scrolls away with the rest of the
      // content.
      MyInfoHeader()

      Spacer(modifier = Modifier.height(18.dp))

      // WelcomeView hdr
      Text(
        text = stringResource(R.string.welcome_to),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 16.dp, vertical = 0.dp),
        style = TextStyle(
          fontWeight = FontWeight.Light,
          fontSize = 30.sp,
          fontFamily = FontFamily.Default,
        )
      )

      // Both greeting lines use the same size and padding and differ only in weight (Light above,
      // Normal here), so they read as one two-part heading.
      Text(
        text = stringResource(R.string.cancer_exercise_exclamation),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 16.dp, vertical = 0.dp),
        style = TextStyle(
          fontWeight = FontWeight.Normal,
          fontSize = 30.sp,
          fontFamily = FontFamily.Default
        )
      )

      Spacer(modifier = Modifier.height(12.dp))

      // hdr 2
      Text(
        buildAnnotatedString {
          // The sub-header joins two resources with one space added in code, so a leading or
          // trailing space in either resource would double the gap.
          append(stringResource(R.string.welcome_screen_sub_header_part_one))
          append(" ")
          // Only the second resource is italic; the first part and the space stay in the base
          // style given below.
          withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
            append(stringResource(R.string.welcome_screen_sub_header_part_two))
          }
        },
        modifier = Modifier
          .padding(horizontal = 20.dp, vertical = 0.dp)
          .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = TextStyle(
          fontWeight = FontWeight.Normal,
          fontSize = 16.sp,
          fontFamily = FontFamily.Default
        )
      )
      Spacer(modifier = Modifier.height(24.dp))

      // The logo is drawn at a fixed 150 dp square and centred, and its content description comes
      // from a resource so screen readers announce it.
      Image(
        painter = painterResource(R.drawable.cancerexercise_logo_purple),
        contentDescription = stringResource(R.string.cancer_exercise_icon_description),
        modifier = Modifier
          .size(150.dp)
          .align(Alignment.CenterHorizontally)
      )

      Spacer(modifier = Modifier.height(24.dp))

      // The wider 40 dp side padding together with centred alignment keeps the descriptive text
      // narrower than the headings above it.
      Text(
        text = stringResource(R.string.custom_exercise_header),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 40.dp, vertical = 0.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
          fontWeight = FontWeight.Normal,
          fontSize = 16.sp,
          fontFamily = FontFamily.Default,
          letterSpacing = 0.02.sp,
        )
      )

      Spacer(modifier = Modifier.height(14.dp))

      Text(
        text = stringResource(R.string.tailored_list_items),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 40.dp, vertical = 0.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
          fontWeight = FontWeight.Light,
          fontSize = 16.sp,
          fontFamily = FontFamily.Default,
          letterSpacing = 0.02.sp
        )
      )

      Spacer(modifier = Modifier.weight(1.0f))

      // The button label is also a string resource, and FitnessGreen sets its container colour.
      BigButton(
        onClick = nextScreenToGoTo,
        containerColor = FitnessGreen,
        content = {
          Text(
            stringResource(R.string.find_exercise_button_text),
          )
        }
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
  CancerExerciseTheme {
  }
}
