package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseHeaderView
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessWhite

// Wrapper composable for the aerobic exercise screen. It lays out the header, the exercise
// content and the up-next banner, and runs the background flash animation.
@Composable
fun AerobicExerciseViewContentWrapper(
    title: String,
    subTitle: String,
    upNextText: String,
    exerciseDisplayName: String,
    exerciseDataName: String,
    exerciseDescription: String,
    currentTimeDisplay: String,
    isActive: Boolean,
    restartExerciseAction: () -> Unit,
    pauseExerciseAction: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    percentFilled: Float,
    shouldFlashBackground: Boolean,
    didStartBackGroundAnimationCallback: () -> Unit,
) {
    // Remembered so the flash colour survives recomposition. It starts at Color.White, not
    // fitnessWhite.
    val animatable = remember { Animatable(Color.White) }

    // Keyed on the flag, so a change cancels any running flash. A flag that stays true never
    // flashes again until it goes false first.
    LaunchedEffect(shouldFlashBackground) {
        if (!shouldFlashBackground) return@LaunchedEffect
        // One flash lasts about 500 ms: 100 ms fade to black, a 300 ms hold, then 100 ms back to
        // white.
        animatable.animateTo(
            targetValue = fitnessBlack,
            animationSpec = tween(durationMillis = 100)
        )
        animatable.animateTo(
            targetValue = fitnessWhite,
            animationSpec = tween(durationMillis = 100, delayMillis = 300)
        )
        // Runs only after both steps finish, so a flash cancelled midway never reports back.
        didStartBackGroundAnimationCallback()
    }

        Box(
            Modifier
                .fillMaxSize()
                .background(animatable.value)
        ) {
            Box(Modifier.align(Alignment.TopCenter)) {
                ExerciseHeaderView(title = title, subTitle = subTitle, openExitExerciseModal)
            }

            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header and content share the top anchor. This quarter-height gap keeps the
                // content from sitting over the header.
                Spacer(modifier = Modifier.fillMaxHeight(0.25f))

                AerobicExerciseViewContent(
                    exerciseDisplayName,
                    exerciseDataName,
                    exerciseDescription,
                    currentTimeDisplay,
                    isActive,
                    restartExerciseAction,
                    pauseExerciseAction,
                    onExerciseDetailSelected,
                )
            }

            Box(Modifier.align(Alignment.BottomCenter)) {
                ExerciseUpNextView(upNextText, percentFilled)
            }
        }

}
