/*
 * Injectable view model with an empty body, so the sendResourceViewedEvent that
 * LongerBreathingExerciseView calls is inherited from BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class LongerBreathingViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil)
