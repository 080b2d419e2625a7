/*
 * Builds the exercise-safely text section as composable lambda values: a title from
 * R.string.exercise_safely_title and a body from R.string.exercise_safely_body, each with 28dp
 * side padding and separated by 20dp spacers. The internal values are entry points for different
 * call sites: a plain slot, a slot that is handed PaddingValues, a lazy-list item and two indirect
 * variants. Each of them ends up in one of three copies of the same Column layout. Top-level
 * properties initialise in file order, so the internal lambdas that reach the private ones below
 * look them up only when invoked.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

/**
 * This reads exerciseSafelyTextColumn only when invoked, so the property can be declared further
 * down. It must not be called while this file's top-level properties are still being initialised.
 */
internal val exerciseSafelyText: @Composable () -> Unit = @Composable { exerciseSafelyTextColumn() }

/**
 * The type matches a content slot that is handed PaddingValues, such as a Scaffold's, and the
 * value is forwarded unchanged to exerciseSafelyScaffoldTextColumn.
 */
internal val exerciseSafelyScaffoldText: @Composable (PaddingValues) -> Unit = @Composable { exerciseSafelyScaffoldTextColumn(it) }

/**
 * This is the same layout as exerciseSafelyTextColumn and exerciseSafelyScaffoldTextColumn, repeated
 * inline with a LazyItemScope receiver. A change to one copy has to be made in all three.
 */
internal val exerciseSafelyLazyItemText:
        @androidx.compose.runtime.Composable
        androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    @androidx.compose.runtime.Composable {
        // The LazyItemScope receiver type lets this value be passed directly as a lazy list item's
        // content. The Column's modifier is plain, so its width wraps its children within the
        // incoming maximum, and horizontalAlignment Start is overridden per child by the align
        // modifiers below.
        Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
            // align centres this Text within the Column, and padding takes 28dp off each side, so
            // with a 360dp maximum width the text lays out in at most 304dp.
            Text(text = androidx.compose.ui.res.stringResource(id =
                R.string.exercise_safely_title),
                modifier = androidx.compose.ui.Modifier.align((androidx.compose.ui.Alignment.CenterHorizontally)).padding(start =
                    28.dp, end = 28.dp),
                textAlign =
                TextAlign.Center,
                style = TextStyle(fontSize = 24.sp,
                    fontWeight =
                    FontWeight.Normal,
                    fontFamily = FontFamily.Default))
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
            // The body box is centred like the title, but its lines are aligned to the start, so
            // wrapped lines are ragged on the end side.
            Text(text = androidx.compose.ui.res.stringResource(id =
                R.string.exercise_safely_body),
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally).padding(start =
                    28.dp, end = 28.dp),
                textAlign
                =   TextAlign.Start,
                style = TextStyle(fontSize = 16.sp,
                    fontWeight =
                    FontWeight.Light,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start))
            // With three 20dp spacers, the Column's height is 60dp plus the heights of the two
            // texts.
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
        }
    }

/**
 * This gives the same content as exerciseSafelyText through one more step, via
 * exerciseSafelyTextColumnWrapper.
 */
internal val exerciseSafelyWrappedText:
        @androidx.compose.runtime.Composable
        () -> Unit =
    @androidx.compose.runtime.Composable {
        // Invoking this reads exerciseSafelyTextColumnWrapper, which is declared below and is
        // initialised once all of the file's top-level properties are.
        exerciseSafelyTextColumnWrapper()
    }

/**
 * This renders the exerciseSafelyScaffoldTextColumn layout with PaddingValues(), which is zero on all
 * four sides.
 */
internal val exerciseSafelyZeroPaddingText:
        @androidx.compose.runtime.Composable
        () -> Unit =
    @androidx.compose.runtime.Composable {
        exerciseSafelyZeroPaddingTextColumn()
    }

private val exerciseSafelyTextColumn: @Composable () -> Unit =@androidx.compose.runtime.Composable()
{
        Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start) {
        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
        // The title is centred twice: as a box by align, and line by line by TextAlign.Center. At
        // 24sp it stands apart from the 16sp light body.
        Text(text = androidx.compose.ui.res.stringResource(id =
            R.string.exercise_safely_title),
                modifier =
                androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally).padding(start =
                    28.dp,
                        end = 28.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default))
            Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
            Text(text = androidx.compose.ui.res.stringResource(id =
                R.string.exercise_safely_body),
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally).padding(start =
                28.dp, end = 28.dp),
                textAlign
                = TextAlign.Start,
                style = TextStyle(fontSize = 16.sp,
                    fontWeight =
                    FontWeight.Light,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start))
                Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
            }
            }

/**
 * The PaddingValues parameter arrives as it, and the layout inside repeats the same title, body
 * and spacer sequence as the other two copies.
 */
private val exerciseSafelyScaffoldTextColumn: @Composable (PaddingValues) -> Unit =@androidx.compose.runtime.Composable()
{
            Column(modifier =
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(20.dp))
                Text(text = stringResource(id = R.string.exercise_safely_title),
                modifier = Modifier.align(Alignment
                .CenterHorizontally).padding(start = 28.dp, end = 28.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default))
                Spacer(modifier = androidx.compose.ui.Modifier
                .height(20.dp))
                Text(text = stringResource(id = R.string.exercise_safely_body),
                modifier =
                Modifier.align(Alignment.CenterHorizontally).padding(start = 28.dp, end = 28.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 16.sp,
                fontWeight =
                FontWeight.Light,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Start))
                Spacer(modifier =
                Modifier.height(20.dp))
                }
                }

private val
        exerciseSafelyTextColumnWrapper: @Composable () -> Unit =@androidx.compose.runtime.Composable()
        {
            // This resolves exerciseSafelyTextColumn at call time, so a change to that property's
            // layout shows here without edits.
            exerciseSafelyTextColumn()
        }

private val exerciseSafelyZeroPaddingTextColumn: @Composable () -> Unit =@androidx.compose.runtime.Composable()
{
        // This lets the scaffold variant be used in a slot of type @Composable () -> Unit, where
        // no PaddingValues is supplied by the caller.
        exerciseSafelyScaffoldTextColumn(PaddingValues())
    }
