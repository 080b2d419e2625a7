/*
 * Injectable view model with no members of its own; all behaviour, including preference access,
 * comes from BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class BreathingExerciseViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil)
