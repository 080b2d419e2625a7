package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailsSuccessContent
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.fitnessPrimary

/**
 * Stateless: all text comes from the caller, and a detail tap reports exerciseDataName.
 */
@Composable
fun ResistanceExerciseViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    onExerciseDetailSelected: (String) -> Unit,
    exerciseDescription: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Invisible placeholder that balances the detail button so the title stays centered
            IconButton(
                onClick = {},
                modifier = Modifier.align(alignment =  Alignment.CenterVertically).alpha(0f)
            ) {
                // This icon must match the one on the detail button in icon and 40.dp size. If
                // only one changes, the two sides differ in width and the title drifts off-centre.
                // alpha(0f) hides it but keeps its space and touch area, so tapping there does
                // nothing.
                Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.size(40.dp), tint = fitnessDarkGray)
            }

            Text(
                text = exerciseDisplayName,
                modifier = Modifier
                    .align(alignment =  Alignment.CenterVertically),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ))

            // The tap reports exerciseDataName, not the display name. The display name is only
            // shown.
            IconButton(
                onClick = { onExerciseDetailSelected(exerciseDataName) },
                modifier = Modifier.align(alignment =  Alignment.CenterVertically)
            ) {
                Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.size(40.dp), tint = fitnessDarkGray)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = exerciseDescription,
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp).align(alignment = Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkGray,
                fontSize = 40.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ExerciseDetailsBottomSheetContentView(
    selectedTab: Int,
    workoutDetailList: List<WorkoutDetail>,
    setSelectedTab: (Int) -> Unit,
    closeDetailsModal: () -> Unit
) {
    // Takes 95% of the height the parent allows, e.g. 760dp of 800dp.
    Column(
        modifier = Modifier
            .fillMaxHeight(fraction = 0.95f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        IconButton(onClick = closeDetailsModal) {
            Icon(
                Icons.Default.Close,
                contentDescription = "Close",
                tint = fitnessPrimary
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The tab index and its setter pass straight through. The caller owns the selected tab, so
        // it survives this view being recomposed.
        WorkoutDetailsSuccessContent(selectedTab, workoutDetailList, setSelectedTab)
    }
}
