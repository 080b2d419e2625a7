package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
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
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType

/**
 * Renders the header for a past workout: a back control, the date, the workout type, and either an
 * intensity or an exercise line chosen by showIntensity.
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

                // Padding comes before clickable, so the 12dp margins on each side are outside the
                // touch target.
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
                    // The drawable is rotated 180 degrees to point backwards. It has no content
                    // description because the adjacent Back text labels the control.
                    Icon(imageVector = ImageVector.vectorResource(R.drawable.view), contentDescription = null,
                        modifier = Modifier
                            .size(16.dp).rotate(180f),
                        tint = FitnessBlue
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(text = stringResource( R.string.back),
                        modifier = Modifier
                            .defaultMinSize(minHeight = 16.dp),
                        style = TextStyle(
                            color = FitnessBlue,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily.Default
                        ))
                }

                // weight(1f) gives the date all width left between the back control and the right
                // spacer.
                Text(text = workoutDateDisplayString,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = FitnessBlue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center
                    ))

                // 104dp equals the back control's minimum footprint: 12dp start padding, 80dp
                // minimum width and 12dp end padding. With equal widths on both sides, the date
                // stays centred on the screen. This holds only while the back control stays at its
                // 80dp minimum.
                Spacer(modifier = Modifier.width(104.dp))
            }

            // workoutType.name is the enum constant's declared name, so it is not localized.
            Text(text = stringResource(R.string.workout_type_title, workoutType.name),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = FitnessBlack,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    bottom = 55.dp
                ))

            Text(text = if(!showIntensity) stringResource(R.string.exercise) else stringResource( R.string.intensity),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = FitnessBlack,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    bottom = 10.dp
                ))

            // Null values fall back to placeholder strings. With the defaults (showIntensity true,
            // intensity null), this line shows the unavailable text.
            Text(text = if(!showIntensity) exerciseName ?: stringResource(R.string.unnamed) else intensity?.displayName ?: stringResource(R.string.intensity_unavailable),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = FitnessBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally))

            Spacer(modifier = Modifier.height(55.dp))
        }
}
