/*
 * Jetpack Compose building blocks shared by the workout screens: headers with an optional progress
 * bar, a blue bottom bar with back and forward buttons, dropdown parts, read-only and editable
 * text fields, a rounded date pill, blocking dialogs, a fading edge overlay, and previews. The
 * functions keep very little state of their own. Values come in as parameters and user actions
 * leave through callbacks, so the caller owns dialog visibility, selections, dates and notes. The
 * dropdown box is the exception: it remembers a MutableState<Boolean?> open flag, hands it to its
 * content, and flips it through dropdownExpanded and setDropdownExpanded. Colours and spacing come
 * from shared theme values such as fitnessBlue and ccsSpacerSizeLarge.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.gartenia.cancerexercise.R
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import kotlinx.collections.immutable.PersistentList

/**
 * Screen header with a centred title and, below it, either a progress bar or a thin grey divider.
 * When headerText is null the title falls back to the header_text string.
 */
@Composable
fun MyInfoHeader(progress: Float? = null, headerText: String? = null) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            headerText ?: stringResource(id = R.string.header_text),
            style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Light, fontSize = 20.sp),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp, vertical = 0.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))

        // progress is passed straight to fillMaxWidth as a fraction of the row width, so it is
        // expected to lie in 0..1. A Row measures its children in turn against the width still
        // free. On a 400dp row with progress 0.25, the filled box takes 100dp and the unfilled
        // box's fillMaxWidth(1f) takes the remaining 300dp.
        if (progress != null) {
            // Filled section
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth(progress)
                        .height(8.dp)
                        .background(ProgressBarFill)
                )
                // Unfilled section
                Box(
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth(1f)
                        .height(8.dp)
                        .background(ProgressBarBackground)
                )
            }
        } else {
            // Without progress, a 1dp light grey line still separates the header from the content
            // below.
            Divider(color = Color.LightGray, thickness = 1.dp)
        }
    }
}

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        Greeting(name = "Android")
    }
}

/**
 * Centres a single indeterminate spinner in all the space the parent gives, for use while a
 * screen's data is not ready.
 */
@Composable
fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/****** MODALS ******/

@Composable
fun ExerciseCongratsModal(
    showDialog: Boolean,
    takeMeToMyPlanClicked: () -> Unit,
    dismissDialog: () -> Unit
) {
    // Visibility depends entirely on showDialog, and the dialog goes away only when the caller
    // sets it to false. The default dialog properties fire dismissDialog on a back press or a tap
    // outside, and the caller can set the flag to false from there.
    if (showDialog) {
        Dialog( onDismissRequest = dismissDialog ) {
            Surface(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(8.dp),
                color = fitnessBlue
            ) {
                ExerciseCongratsModalContent(takeMeToMyPlanClicked)
            }
        }
    }
}

/**
 * White text on the modal's blue, with one light button that runs takeMeToMyPlanClicked.
 */
@Composable
fun ExerciseCongratsModalContent(takeMeToMyPlanClicked: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.exercise_on_own_modal_title),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessWhite, fontSize = 24.sp, fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.exercise_on_own_modal_subtitle),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessWhite, fontSize = 16.sp, fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(ccsSpacerSizeLarge))
        // The receiver inside with is invoked as the button's content, which is drawn on a white
        // button 50dp high.
        BigButton(onClick = takeMeToMyPlanClicked, containerColor = fitnessWhite, height = 50.dp) {
            with(CustomViewsButtonText) { invoke() }
        }
    }
}

/****** BOTTOM BAR *******/

@Composable
fun WorkoutCreationBottomBar(
    shouldShowBackBtn: Boolean = false,
    shouldShowForwardBtn: Boolean = true,
    isForwardBtnEnabled: Boolean = true,
    backBtnLabel: String? = null,
    forwardBtnLabel: String? = null,
    backBtnClicked: (() -> Unit)? = {},
    forwardBtnClicked: (() -> Unit)? = {}
) {
    // The bar is at least 85dp tall and full width on the blue brand colour. Both buttons sit 20dp
    // below the top rather than being vertically centred.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 85.dp)
            .fillMaxWidth()
            .background(fitnessBlue),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (shouldShowBackBtn) {
            // Both callbacks are nullable and called with ?.invoke(). Passing null keeps the
            // button visible and clickable, but a tap then does nothing. The back button is always
            // enabled.
            TextButton( onClick = { backBtnClicked?.invoke() },
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                enabled = true,
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = fitnessWhite,
                    disabledContentColor = fitnessDarkGray
                )) {
                // Custom labels and the cancel fallback are both upper-cased with the current
                // locale's rules, so a label "back" is shown as "BACK".
                val labelText = backBtnLabel?.toUpperCase(Locale.current)
                    ?: stringResource(R.string.cancel_string).toUpperCase(Locale.current)
                Text(labelText, style = TextStyle(
                    color = fitnessWhite, fontSize = 16.sp, fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ))
            }
        }

        // The weighted spacer takes all free width, which keeps the forward button at the right
        // edge even when the back button is hidden.
        Spacer(Modifier.weight(1f))

        if (shouldShowForwardBtn) {
            // Only the forward button honours isForwardBtnEnabled, and while it is disabled it
            // ignores taps.
            TextButton(onClick = { forwardBtnClicked?.invoke() }, enabled = isForwardBtnEnabled,
                modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = fitnessWhite,
                    disabledContentColor = fitnessWhite
                )) {
                val labelText = forwardBtnLabel?.toUpperCase(Locale.current)
                    ?: stringResource(R.string.continue_string).toUpperCase(Locale.current)
                // The Text's explicit colour takes precedence over the button's content colours,
                // so the disabled look comes from this line. Enabled text is white and disabled
                // text is dark grey, even though disabledContentColor is white.
                val textColor = if (isForwardBtnEnabled) fitnessWhite else fitnessDarkGray
                Text(labelText, style = TextStyle(
                    color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ))
            }
        }
    }
}

/**
 * Header for viewing a logged workout. It shows a back link, the date, the workout type, and then
 * either the intensity or the exercise name, depending on showIntensity.
 */
@Composable
fun PastWorkoutHeaderContent(
    showIntensity: Boolean = true,
    navBackAfterChanges: Boolean,
    workoutDateDisplayString: String,
    workoutType: WorkOutType,
    exerciseName: String? = null,
    intensity: ExerciseIntensity? = null,
    setNavBackAfterChanges: ((Boolean) -> Unit),
    navBack: () -> Unit
) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(20.dp))

            Row(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth().padding(
                    bottom = 16.dp
                ), verticalAlignment = Alignment.Top){

                // The back link is at least 80dp wide plus 12dp of padding on each side, about
                // 104dp in all. Because clickable comes after padding in the chain, only the inner
                // area responds to taps.
                Row(modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp
                    )
                    .wrapContentHeight()
                    .defaultMinSize(minWidth = 80.dp)

                    .clickable(onClick = {
                        // With pending changes, hand the back request to the caller instead of leaving directly
                        if(navBackAfterChanges){
                            setNavBackAfterChanges(true)
                        }else{
                            navBack()
                        }
                    })
                    , verticalAlignment = Alignment.CenterVertically) {
                    // The view drawable, turned 180 degrees, serves as the back arrow. It is 16dp
                    // and tinted blue.
                    Icon(imageVector = ImageVector.vectorResource(R.drawable.view), contentDescription = null,
                        modifier = Modifier
                            .size(16.dp).rotate(180f),
                        tint = fitnessBlue
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(text = stringResource( R.string.back),
                        modifier = Modifier
                            .defaultMinSize(minHeight = 16.dp),
                        style = TextStyle(
                            color = fitnessBlue,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily.Default
                        ))
                }

                // The weight lets the date take whatever width the back link and the right spacer
                // leave, and the date is centred within that width.
                Text(text = workoutDateDisplayString,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = fitnessBlue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center
                    ))

                // This spacer matches the back link's roughly 104dp on the left, so the centre of
                // the date lines up with the centre of the row.
                Spacer(modifier = Modifier.width(104.dp))
            }

            // The enum constant's name is formatted into workout_type_title, so
            // WorkOutType.Aerobic supplies the text "Aerobic".
            Text(text = stringResource(R.string.workout_type_title, workoutType.name),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = fitnessBlack,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    bottom = 55.dp
                ))

            // showIntensity picks the heading: the intensity string when true, the exercise string
            // when false.
            Text(text = if(!showIntensity) stringResource(R.string.exercise) else stringResource( R.string.intensity),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = fitnessBlack,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    bottom = 10.dp
                ))

            // With showIntensity false this shows exerciseName, or the unnamed string when it is
            // null. With showIntensity true it shows intensity's displayName, or
            // intensity_unavailable when intensity is null. In each case the other nullable
            // argument is not read.
            Text(text = if(!showIntensity) exerciseName ?: stringResource(R.string.unnamed) else intensity?.displayName ?: stringResource(R.string.intensity_unavailable),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = fitnessBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally))

            Spacer(modifier = Modifier.height(55.dp))
        }
}

/**
 * Centred, light 23sp heading that spans the full width, placed above value inputs.
 */
@Composable
fun ExerciseValueHeaderText(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 23.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}

@Composable
fun ExerciseValueSubHeaderText() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text is always the fixed workout_input_subtitle string, in dark blue at 14sp.
        val str = stringResource(id = R.string.workout_input_subtitle)

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = str,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessDarkBlue,
                fontSize = 14.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}

@Composable
fun ExerciseValueSubText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the outer column, so callers control size and placement while
    // the text stays centred inside it.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}

/**
 * Stacks the title, an optional subtitle, the dropdown box and a blue underline in one column.
 * Selection data and callbacks pass through to ExposedDropdownMenuBoxContent unchanged.
 */
@Composable
fun WorkoutSelectionsDropdownMenuBox(
  title: String,
  subtitle: String?,
  selectedValue: String?,
  placeHolderText: String,
  setSelected: (Int) -> Unit,
  allListItems: PersistentList<String>,
  isSelected: Boolean? = false,
  onDismiss: (() -> Unit)? = null,
) {
  // The open flag is remembered here so it survives recomposition and can be shared with the box's
  // content. It starts as false, and dropdownExpanded would also read a null as closed.
  val isExpanded = remember { mutableStateOf<Boolean?>(value = false) }

  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Text(
      text = title,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = fitnessBlack,
      style = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.W300,
      )
    )
    // With a null subtitle, both the text and its 4dp spacer are skipped, so the box sits 4dp
    // below the title instead of 8dp plus the subtitle.
    subtitle?.let { subTitle ->
      Spacer(Modifier.height(4.dp))
      Text(
        text = subTitle,
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 32.dp),
        color = fitnessBlack,
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight.W300,
          textAlign = TextAlign.Center,
        )
      )
    }

    Spacer(Modifier.height(4.dp))
    // The box itself always receives expanded = false, and the open state lives in isExpanded
    // instead. Each time onExpandedChange fires, it reads the flag through dropdownExpanded and
    // writes the opposite back, so the flag goes false to true and back again. isSelected reaches
    // the content as shouldHaveAddYourOwn, and onDismiss reaches it as navToAddYourOwn.
    ExposedDropdownMenuBox(
      expanded = false,
      onExpandedChange = { setDropdownExpanded(isExpanded, !dropdownExpanded(isExpanded)) },
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp)
        .fillMaxWidth()
    ) {
      // Content shares isExpanded: its menu shows while it is true and closes it again.
      with(ExposedDropdownMenuBoxContent(
        selectedText = selectedValue,
        placeHolderText = placeHolderText,
        expanded = isExpanded,
        allListItems = allListItems,
        shouldHaveAddYourOwn = isSelected,
        navToAddYourOwn = onDismiss,
        setSelected = setSelected
      )) { invoke() }
    }
    // The underline is drawn after the box in the same column and is inset by the same 16dp as the
    // box.
    WorkoutDropDownSelectionUnderline()
  }
}

/**
 * A null state counts as closed.
 */
fun dropdownExpanded(expanded: MutableState<Boolean?>): Boolean = expanded.value == true

/**
 * Writing the state recomposes every composable that reads it. The dropdown content therefore sees
 * the new open flag on the next recomposition.
 */
fun setDropdownExpanded(expanded: MutableState<Boolean?>, isExpanded: Boolean) {
  expanded.value = isExpanded
}

@Composable
fun AddYourOwnDropDownMenuButton(onClick: () -> Unit) {
  // A material3 menu row that spans the full width and is at least 50dp tall, labelled by
  // addYourOwnText. The zero-width transparent border draws nothing visible.
  DropdownMenuItem(
    text = addYourOwnText(),
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth()
      .defaultMinSize(
        minHeight = 50.dp
      )
      .border(
        width = 0.dp,
        color = Color.Transparent
      )
  )
}

/**
 * The label of the menu's last row, the one that leads to adding an exercise of one's own.
 */
fun addYourOwnText(): @Composable () -> Unit = {
  Text(text = stringResource(R.string.add_your_own), style = DropDownSelectionTextStyle())
}

@Composable
fun WorkoutDropDownSelectionUnderline() {
  // The 16dp side padding matches the dropdown box's own inset, and the 8dp spacer separates the
  // line from the field above it.
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(Modifier.height(8.dp))
    Divider(
      modifier = Modifier
        .height(1.dp)
        .padding(start = 16.dp, end = 16.dp),
      color = fitnessBlue
    )
  }
}

/**
 * Display-only field for the current selection, where a null selectionText means nothing has been
 * chosen. With null, the field is white with a grey placeholder and the grey right_dark arrow.
 * With a value such as "Walking", it turns blue with white text and the white right_light arrow.
 */
@Composable
fun WorkoutDropDownMainTextView(
    selectionText: String?,
    placeHolderText: String,
    modifier: Modifier = Modifier
) {
    // White text is readable against the blue background that the field switches to once a
    // selection exists.
    val textStyle = TextStyle(fitnessWhite, 16.sp, textAlign = TextAlign.Start)
    val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = if (selectionText == null) fitnessWhite else fitnessBlue,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent)
    // The field is disabled and read-only, with a no-op onValueChange, so it never takes focus or
    // opens the keyboard and only shows what it is given. All three indicator colours are
    // transparent, so no underline is drawn.
    TextField(
        value = selectionText ?: "",
        onValueChange = { },
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp),
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        placeholder = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(text = placeHolderText, style = TextStyle(fitnessGrey, 16.sp, textAlign = TextAlign.Start))
            }
        },
        trailingIcon = {
                       val tint = if (selectionText == null) fitnessGrey else fitnessWhite
                Icon(
                    imageVector = ImageVector.vectorResource(
                        if (selectionText == null) R.drawable.right_dark else R.drawable.right_light
                    ),
                    contentDescription = null,
                    tint = tint
                )
        },
        colors = colors
    )
}

/**
 * Same display-only pattern as the main dropdown field, using the shared dropdown text style and
 * colours, at least 112dp wide and 50dp tall.
 */
@Composable
fun WorkoutDropDownSelectionTextView(
    text: String,
    modifier: Modifier = Modifier
) {
    val textStyle = DropDownSelectionTextStyle()
    val colors = DropDownTextFieldColors()
    TextField(
        value = text,
        onValueChange = { },
        modifier = modifier.defaultMinSize(minWidth = 112.dp, minHeight = 50.dp),
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        colors = colors
    )
}

/**
 * Read-only notes block: a centred Notes heading above the note text. When notes is null or empty,
 * the no_notes string is shown instead.
 */
@Composable
fun PastExerciseNotesView(notes: String?){
    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .fillMaxHeight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.notes),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 20.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 23.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 11.dp, bottom = 20.dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight, the minimum of 100dp and verticalScroll together let a long note scroll
            // within the space it is given instead of growing without limit.
            Text(
                text = if (notes.isNullOrEmpty()) stringResource(R.string.no_notes) else notes,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .defaultMinSize(minWidth = 200.dp, minHeight = 100.dp)
                    .weight(weight = 1f)
                    .verticalScroll(rememberScrollState())
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = fitnessBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                ),
                color = fitnessBlack
            )
        }
    }
}

/**
 * Editable notes field under a centred label. The label and placeholder default to string
 * resources, which are read when the function is composed.
 */
@Composable
fun ExerciseSelectionNotesInputView(
    focusManager: FocusManager,
    label: String = stringResource(id = R.string.notes_optional),
    enabled: Boolean = true,
    text: String?,
    placeholder: String = stringResource(id = R.string.notes_placeholder),
    saveNotes: (String?) -> Unit,
    controller: SoftwareKeyboardController?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = label,
            style = TextStyle(
                fontSize = 23.sp,
                color = fitnessBlack,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // A null text shows as an empty field, which lets the placeholder appear. When the user
        // deletes every character, saveNotes receives null, and once the caller passes that null
        // back the field is empty again.
        TextField(
            value = text ?: "",
            onValueChange = { value ->
                // Empty notes are reported as null
                if (value.isNotEmpty()) {
                    saveNotes.invoke(value)
                }
                else {
                    saveNotes.invoke(null)
                }
            },
            modifier = Modifier
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // Pressing Done calls clearFocus(true), which ends up here, so both Done
                        // and moving focus elsewhere hide the soft keyboard. With a null
                        // controller nothing is hidden.
                        controller?.hide()
                    }
                }
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(
                fontSize = 16.sp,
                color = fitnessBlack,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            ),

            placeholder = {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)) {
                    // weight(1f, false) lets the placeholder use at most the remaining height
                    // without forcing it to fill that height.
                    Text(placeholder, color = fitnessGrey, modifier = Modifier
                        .weight(1f, false)
                        .align(Alignment.CenterHorizontally))
                }
            },

            keyboardOptions = TextKeyboardOptions(),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus(true)
            }),
            minLines = 3,
            colors = PlainTextFieldColors(),
        )
    }
}

/**
 * A single-line field without TextField's inner padding, so large digits sit tight in their row.
 */
@Composable
fun NoPaddingTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    colors: TextFieldColors,
    keyboardActions: KeyboardActions
) {
    // The decoration box shares this source, so its focus styling follows the field.
    val interactionSource = remember { MutableInteractionSource() }

    // The decoration box reads value.text to decide whether to show its placeholder state. It also
    // receives the same singleLine and enabled values as the field, so both halves agree. Its
    // contentPadding of 0dp is what removes the usual inner padding.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}

/**
 * Rounded date pill that shows displayDate, or the select_date string when displayDate is null. A
 * tap calls showDateDialog with the opposite of expanded, so false becomes true and true becomes
 * false. In the modifier, clip comes before clickable, which keeps the press ripple inside the
 * 24dp corners.
 */
@Composable
fun ClickableRoundedTimeView(expanded: Boolean, displayDate: String?, showDateDialog: (Boolean) -> Unit){

    // Tapping the field toggles the date dialog.
    val modifier = Modifier
        .padding(0.dp)
        .defaultMinSize(minHeight = 65.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(24.dp))
        .clickable {  showDateDialog.invoke(!expanded) }

    // The colours depend on whether displayDate is non-empty. A non-empty string gives a blue pill
    // with white text and the edit_dark icon. Null or empty gives a grey pill with black text and
    // the edit_light icon.
    Surface(modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = if(!displayDate.isNullOrEmpty()) fitnessBlue else fitnessGrey,)
    {
        Row( horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){

            val text = displayDate ?: stringResource(R.string.select_date)

            // The text is disabled and read-only, with a transparent background and indicators, so
            // the pill's own colour shows through with no underline.
            TextField(
                modifier = Modifier.wrapContentSize(Alignment.Center).border(0.dp, Color.Transparent),
                value = text,
                onValueChange = { },
                enabled =  false,
                readOnly = true,
                textStyle = TextStyle(
                    color = if(!displayDate.isNullOrEmpty()) fitnessWhite else fitnessBlack,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Left
                ),
                trailingIcon = { },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,

                    ),
            )


            val icon = if (!displayDate.isNullOrEmpty())
                ImageVector.vectorResource(R.drawable.edit_dark) else
                ImageVector.vectorResource(R.drawable.edit_light)

            Icon(
                modifier = Modifier
                    .padding(end = 23.dp)
                    .size(24.dp),
                imageVector = icon,
                contentDescription = null,
                tint = if(!displayDate.isNullOrEmpty()) fitnessWhite else fitnessBlack
            )
        }



    }

}

/**
 * Full-size overlay whose visible flag drives a 250ms fade in and a 250ms fade out. The caller
 * decides where it sits and how large it is.
 */
@Composable
fun ScrollingFadeView(visible: Boolean, rotation: Float) {

    //Using real animations for easy fading in and out.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(250)
        ),
        exit = fadeOut(
            animationSpec = tween(250)
        )
    ) {

        // The gradient runs from white at the top to transparent at the bottom. A rotation of 180f
        // turns it over so the white end sits at the bottom edge, as the inverted preview shows.
        val brush = Brush.verticalGradient(
            listOf(fitnessWhite, Color.Transparent)
        )

        Box(
            modifier = Modifier
                .rotate(rotation)
                .fillMaxSize(fraction = 1f)
                .background(brush = brush, shape = RectangleShape, alpha = 1f),
        )
    }
}

/**
 * A material3 centre-aligned top bar whose title is the grey 20sp text below and whose colours
 * come from cancerAppBarTopDefaults.
 */
@Composable
fun CreateWorkoutTopScaffoldBar(text: String){
    androidx.compose.material3.CenterAlignedTopAppBar(
        title =  { WorkoutsTopScaffoldBarText(text)  },
        colors = cancerAppBarTopDefaults(),
    )
}

// region base views

val ccsSpacerSizeLarge = 24.dp

@Composable
fun WorkoutsTopScaffoldBarText(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.align(CenterHorizontally),
            color = Color.Gray,
            fontSize = 20.sp
        )
    }
}

/**
 * Blocking two-choice dialog that is shown whenever it is composed. To close it, the caller must
 * stop composing it, typically from inside buttonAction. A back press, a tap outside and the
 * dismiss request all do nothing.
 */
@Composable
fun TextOnlyModal(
    title: String = stringResource(R.string.cancel_default_message),
    shouldHaveLeftButton: Boolean = true,
    shouldHaveRightButton: Boolean = true,
    leftButtonText: String = stringResource(R.string.yes),
    rightButtonText: String = stringResource(R.string.cancel_no),
    buttonAction: ((Boolean) -> Unit)
) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(28.dp),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Spacer(Modifier.size(ccsSpacerSizeLarge))

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {

                    Text(
                        text = title,
                        fontWeight = FontWeight.W500,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(CenterHorizontally)
                            .fillMaxWidth()
                    )

                    // The left, primary button reports true and the right, secondary button
                    // reports false. With both flags off, the dialog shows only the title.
                    if (shouldHaveLeftButton) {
                        Spacer(Modifier.size(ccsSpacerSizeLarge))
                        PrimaryButton(buttonText = leftButtonText) {
                            buttonAction(true)
                        }
                    }

                    if (shouldHaveRightButton) {
                        Spacer(Modifier.size(ccsSpacerSizeLarge))
                        SecondaryButton(buttonText = rightButtonText) {
                            buttonAction(false)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Error dialog that shows message, or default_error_message when message is null. Back press and
 * taps outside are turned off, so the OK button calling setErrorDialogDismissed is how the user
 * leaves it. The caller then has to stop composing the dialog.
 */
@Composable
fun ErrorDialogContent(
    message: String? = null,
    setErrorDialogDismissed: () -> Unit
) {
    Dialog(
        onDismissRequest = { setErrorDialogDismissed.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(28.dp),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Spacer(Modifier.size(ccsSpacerSizeLarge))

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {

                    Text(
                        text = message ?: stringResource(R.string.default_error_message),
                        fontWeight = FontWeight.W500,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(CenterHorizontally)
                            .fillMaxWidth()
                    )

                    Spacer(Modifier.size(ccsSpacerSizeLarge))

                    // onClickRunOnce = true is passed to this button, unlike the buttons in
                    // TextOnlyModal.
                    PrimaryButton(
                        onClickRunOnce = true,
                        buttonText = stringResource(R.string.error_ok_close)
                    ) {
                        setErrorDialogDismissed.invoke()
                    }
                }
            }
        }
    }
}

// endregion base views

// region preview

@Preview(
    showBackground = true,
    widthDp = 300,
)
/**
 * Preview with showIntensity true, so the header shows the intensity heading and
 * ExerciseIntensity.One's display name.
 */
@Composable
fun PreviewPastWorkoutHeaderContent() {
    val date = "01/02/1234"
    val type = WorkOutType.Aerobic
    // Declared from the literal null, so it fits the nullable exerciseName slot.
    val note = null
    val intensity = ExerciseIntensity.One

    // The positional order is showIntensity, navBackAfterChanges, date, type, exerciseName,
    // intensity and setNavBackAfterChanges, with the trailing lambda as navBack. Because
    // navBackAfterChanges is false, a tap on back would call navBack directly.
    PastWorkoutHeaderContent(true, false, date, type, note, intensity, {}) {}
}

// endregion preview

@Preview(name = "Date View", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewClickableRoundedTimeView()
{
    // The select_date string is passed as displayDate, which makes it non-empty, so the pill
    // renders in the blue chosen-date colours.
    ClickableRoundedTimeView(false, displayDate = stringResource(R.string.select_date)) { }
}

@Preview(name = "Text Input View", showBackground = true, widthDp = 320, showSystemUi = true)
@Composable
fun PreviewCreateNotesContent()
{
    // The focus manager and keyboard controller come from composition locals, as a screen would
    // supply them. The text "" leaves the field empty, so the placeholder shows.
    ExerciseSelectionNotesInputView(
        LocalFocusManager.current,
        text = "",
        saveNotes = { },
        controller = LocalSoftwareKeyboardController.current
    )
}

@Preview(name = "Past Exercise Notes", showBackground = true, widthDp = 320, showSystemUi = true)
@Composable
fun PreviewPastNotesContent()
{
    PastExerciseNotesView("Test notes...", )
}

@Preview(name = "Error Dialog", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewErrorDialogContent()
{
    // Error preview with a loading-error message. Its OK callback does nothing, so the preview
    // dialog stays open.
    ErrorDialogContent(stringResource(R.string.error_default_loading_message)) { }
}

@Preview(name = "Cancel Dialog", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewCancelDialogContent()
{
    // Every parameter except buttonAction uses its default strings, and both buttons are shown.
    TextOnlyModal(buttonAction = { })
}

@Composable
@Preview(widthDp = 320, heightDp = 320)
fun PreviewScrollingFadeView()
{
    ScrollingFadeView(true, 0f)
}

@Composable
@Preview(widthDp = 320, heightDp = 320)
fun PreviewScrollingFadeViewInverted()
{
    // Rotated 180 degrees, which puts the white end of the gradient at the bottom.
    ScrollingFadeView(true, rotation = 180f)
}

@Preview(name = "Exercises - Value Sub Header", showBackground = true)
@Composable
fun ExerciseValueSubHeaderTextPreview() {
    CancerExerciseTheme {
        // Renders ExerciseValueSubText inside the theme with the activity_at_a_gln string.
        ExerciseValueSubText(text = stringResource(R.string.activity_at_a_gln))
    }
}

@Preview(name = "Exercises - Dropdown Selection", showBackground = true)
@Composable
fun WorkoutDropDownSelectionTextViewPreview() {
    CancerExerciseTheme {
        // Shows the dropdown selection field inside the theme with a sample string resource.
        WorkoutDropDownSelectionTextView(text = stringResource(R.string.exercise_min_rest_confirmation))
    }
}
