/*
 * Draws the localized yes label as light-weight 16sp text in the default font family.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.gartenia.cancerexercise.R

/**
 * Declared on RowScope, so it can only be called inside a Row's content block, where it is laid
 * out as one of that row's children.
 */
@Composable
fun RowScope.ExerciseOnOwnYesLabel() {
    Text(
        text = stringResource(id = R.string.exercise_on_own_yes),
        style =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.Default,
            ),
    )
}
