/*
 * Declares the app's colour palette as top-level Compose Color values, which Java code reaches
 * through the class ColorKt named here. Colours are built from 0–255 integer channels, 0–1 float
 * channels or packed 0xAARRGGBB hex, and several entries share one RGB value.
 */
@file:JvmName("ColorKt")

package com.gartenia.cancerexercise.ui.theme

import androidx.compose.ui.graphics.Color

val fitnessBlack       = Color(20, 21, 59, 255)
val fitnessBlue        = Color(64, 84, 209, 255)
val fitnessDarkBlue    = Color(17, 24, 69, 255)
val fitnessDarkGray    = Color(111, 124, 134, 255)
/**
 * Float channels scale by 255, giving about 95, 152 and 109.
 */
val FitnessDarkGreen   = Color(0.372f, 0.597f, 0.429f, 1.0f)
val fitnessGrey        = Color(204, 212, 232, 255)
val FitnessMediumGrey  = Color(164, 164, 165, 255)
/**
 * This is fitnessBlack's RGB at alpha 128, about 50% opaque.
 */
val fitnessGreyDateTranslucent = Color(20, 21, 59, 128)
/**
 * This is fitnessGrey's RGB at alpha 102, 40% opaque.
 */
val fitnessGreyTranslucent     = Color(204, 212, 232, 102)
val FitnessGreen       = Color(198, 255, 212, 255)
val fitnessWhite       = Color(1.0f, 1.0f, 1.0f, 1.0f)
/**
 * Ten fatigue levels run from here to extremeFatigue, moving from pale blue through green and
 * yellow to red.
 */
val noFatigue          = Color(227, 229, 255, 255)
val veryMild           = Color(210, 211, 255, 255)
val mild               = Color(193, 215, 255, 255)
val someWhatFatigued   = Color(167, 222, 246, 255)
val moderateFatigue    = Color(161, 242, 179, 255)
val moreModerateFatigue= Color(208, 242, 151, 255)
val veryFatigued       = Color(245, 243, 86, 255)
val veryVeryFatigued   = Color(255, 208, 105, 255)
val tooFatigued        = Color(255, 164, 109, 255)
val extremeFatigue     = Color(225, 115, 112, 255)
/**
 * Hex FF is full alpha, and 97, F2 and AE give 151, 242 and 174.
 */
val ProgressBarFill    = Color(0xFF97F2AE)
val ProgressBarBackground = Color(0xFFC6FFD4)
/**
 * Same as fitnessGrey, since CC, D4 and E8 are 204, 212 and 232.
 */
val greyBorder         = Color(0xFFCCD4E8)
/**
 * Same value as greyBorder and fitnessGrey.
 */
val datePickerBackground = Color(0xFFCCD4E8)
val datePickerHeaderColor = Color(0xFF1D1B20)
val datePickerNavItemsColor = Color(0xFF49454F)
val DeleteRed          = Color(239, 84, 84, 255)
val FitnessRed         = Color(209, 64, 64, 255)
val FitnessModalGrey   = Color(73, 69, 79, 255)
/**
 * The theme's primary colour, the same blue as fitnessBlue.
 */
val fitnessPrimary     = fitnessBlue
val fitnessLightGray   = Color(211, 211, 211, 255)
val Purple             = Color(0xFF6200EE)
