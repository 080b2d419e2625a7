/*
 * Holds the text styles: the Typography passed to the theme, which overrides only body1, plus
 * composable helpers for drop-down selections, menu items and bold titles.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.gartenia.cancerexercise.R

/**
 * Every style other than body1 keeps the Material defaults.
 */
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

/**
 * Must be composable because colorResource reads the color from resources inside composition.
 */
@Composable
fun DropDownSelectionTextStyle(): TextStyle {
    return TextStyle(
        color = colorResource(R.color.fitness_black),
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start
    )
}

@Composable
fun MenuItemTextStyle(): TextStyle {
    // W600 sets semi-bold text, between the W400 drop-down style and the Bold (W700) title style.
    return TextStyle(
        color = fitnessWhite,
        fontSize = 16.sp,
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.W600
    )
}

/**
 * body1 in bold, for titles in the top app bar.
 */
@Composable
fun body1TextBold(): TextStyle {
    return Typography.body1.copy(fontWeight = FontWeight.Bold)
}
