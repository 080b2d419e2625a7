/*
 * Gives the quick breathing screen a view model whose behaviour, including the viewed event, comes
 * entirely from BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class QuickBreathingViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(
    preferenceUtil = preferenceUtil
)
