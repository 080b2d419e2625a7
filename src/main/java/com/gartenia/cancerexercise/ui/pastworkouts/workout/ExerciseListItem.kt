/*
 * Renders one row of a past workout's exercise list inside a lazy list: the exercise name, a
 * detail line and a trailing view icon, followed by a divider. The class is built once with the
 * full exercise list, the workout and a navigation callback. It is then invoked once per index, so
 * each row reads its own entry from that shared list. Tapping anywhere in the row runs an
 * ExerciseSelectAction built from the callback, that row's exercise and the workout.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGreyTranslucent
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.utils.DateUtil

/**
 * Holds the data shared by every row. The workout may be null, and that only changes which detail
 * line is shown below.
 */
class ExerciseListItem(
    private val items: List<UserExerciseModel>,
    private val navToSelectedExercise: (exerciseId: Int, workoutId: Int, type: WorkOutType) -> Unit,
    private val workout: UserWorkoutModel?
) {
    /**
     * Draws the row for items[i]. An index outside items throws from the list lookup rather than
     * drawing an empty row.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Keyed on the callback, the exercise and the workout, so the same click action is reused
        // across recompositions and rebuilt only when one of those three changes.
        val onClick = remember(navToSelectedExercise, item, workout) {
            ExerciseSelectAction(navToSelectedExercise, item, workout)
        }
        // The clickable modifier sits on the outer column, so a tap on the texts, the icon or the
        // divider area triggers the same action.
        Column(modifier = Modifier.clickable(onClick = onClick)) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f) gives the text column all the width left after the icon, which keeps
                // the icon pinned to the trailing edge.
                Column(
                    modifier = Modifier
                        .padding(30.dp, 15.dp, 30.dp, 15.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = item.exerciseName,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .wrapContentWidth()
                            .padding(16.dp, 0.dp, 16.dp, 0.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = fitnessBlack,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily.Default
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Aerobic workouts show the duration, the others sets and reps
                    Text(
                        text = if (workout?.workoutType == WorkOutType.Aerobic) {
                            // Only an Aerobic workout takes this branch. A null workout compares
                            // unequal and falls through to the sets and reps text.
                            DateUtil.formatDisplayTimeLong(
                                item.duration
                            )
                        } else {
                            // Sets and reps are turned into strings and passed as the resource's
                            // format arguments; for example, 3 sets of 10 reps arrive as "3" and
                            // "10".
                            stringResource(
                                id = R.string.added_workout_footer_resistance,
                                "${item.sets}",
                                "${item.reps}"
                            )
                        },
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp, 0.dp, 16.dp, 0.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = fitnessBlack,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                // The icon is decorative, with a null content description, so accessibility
                // services describe the row by its two texts.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.view),
                    contentDescription = null,
                    tint = fitnessBlack,
                    modifier = Modifier
                        .padding(6.dp, 20.dp, 0.dp, 25.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            // A 1.dp height with a translucent grey background draws the separator under each row.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(fitnessGreyTranslucent)
            )
        }
    }
}
