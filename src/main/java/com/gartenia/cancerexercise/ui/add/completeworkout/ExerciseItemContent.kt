/*
 * Renders one exercise from a list as a centred, two-line lazy list item: the exercise name, then
 * a detail line whose content depends on the workout type. The caller builds the holder once with
 * the whole list and type, then calls Content with an index for each item.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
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
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.utils.DateUtil

internal class ExerciseItemContent(
    private val items : List<UserExerciseModel>,
    private val workoutType: WorkOutType
) {

    @Composable
    fun LazyItemScope.Content(i : Int) {
        // The index must lie within items, since List.get throws IndexOutOfBoundsException
        // otherwise, so the caller's item count has to match this list's size.
        val exercise = items[i]
        Column(modifier = Modifier
            .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Both texts fill the width and centre their lines, so the Column's Start alignment
            // makes no visible difference to them.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().padding(start = 16.dp, end= 16.dp),
                text = exercise.exerciseName,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default,
                    color = fitnessBlack
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Only Aerobic shows the duration; every other workout type shows sets and reps. For
            // example, sets 3 and reps 10 are passed as the strings "3" and "10" into the
            // resource's format arguments.
            val subDetails =
                if(workoutType == WorkOutType.Aerobic){
                    DateUtil.formatDisplayTimeLong(exercise.duration)
                }else{
                    stringResource(
                        R.string.added_workout_footer_resistance,
                        exercise.sets.toString(),
                        exercise.reps.toString()
                    )
                }

            Text(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).padding(start = 16.dp, end= 16.dp),
                text = subDetails,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default,
                    color = fitnessBlack
                )
            )

        }
    }
}
