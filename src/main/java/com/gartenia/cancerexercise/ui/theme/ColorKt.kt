@file:JvmName("ColorKt")

package com.gartenia.cancerexercise.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Integer channels run 0 to 255, in red, green, blue, alpha order. Float channels run 0 to 1.
 */
val FitnessBlack       = Color(20, 21, 59, 255)
val FitnessBlue        = Color(64, 84, 209, 255)
val FitnessDarkBlue    = Color(17, 24, 69, 255)
val FitnessDarkGray    = Color(111, 124, 134, 255)
val FitnessDarkGreen   = Color(0.372f, 0.597f, 0.429f, 1.0f)
val FitnessGrey        = Color(204, 212, 232, 255)
val FitnessMediumGrey  = Color(164, 164, 165, 255)
/**
 * This is FitnessBlack's RGB at alpha 128, about 50% opaque.
 */
val FitnessGreyDateTranslucent = Color(20, 21, 59, 128)
/**
 * This is FitnessGrey's RGB at alpha 102, 40% opaque.
 */
val FitnessGreyTranslucent     = Color(204, 212, 232, 102)
val FitnessGreen       = Color(198, 255, 212, 255)
val FitnessWhite       = Color(1.0f, 1.0f, 1.0f, 1.0f)
val NoFatigue          = Color(227, 229, 255, 255)
val VeryMild           = Color(210, 211, 255, 255)
val Mild               = Color(193, 215, 255, 255)
val SomeWhatFatigued   = Color(167, 222, 246, 255)
val ModerateFatigue    = Color(161, 242, 179, 255)
val MoreModerateFatigue= Color(208, 242, 151, 255)
val VeryFatigued       = Color(245, 243, 86, 255)
val VeryVeryFatigued   = Color(255, 208, 105, 255)
val TooFatigued        = Color(255, 164, 109, 255)
val ExtremeFatigue     = Color(225, 115, 112, 255)
/**
 * Hex literals are ARGB, so a leading FF means fully opaque.
 */
val ProgressBarFill    = Color(0xFF97F2AE)
val ProgressBarBackground = Color(0xFFC6FFD4)
/**
 * Same as FitnessGrey, since CC, D4 and E8 are 204, 212 and 232.
 */
val GreyBorder         = Color(0xFFCCD4E8)
val datePickerBackground = Color(0xFFCCD4E8)
val datePickerHeaderColor = Color(0xFF1D1B20)
val datePickerNavItemsColor = Color(0xFF49454F)
val DeleteRed          = Color(239, 84, 84, 255)
val FitnessRed         = Color(209, 64, 64, 255)
val FitnessModalGrey   = Color(73, 69, 79, 255)
