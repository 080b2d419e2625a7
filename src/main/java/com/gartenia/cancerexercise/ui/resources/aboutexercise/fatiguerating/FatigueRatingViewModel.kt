/*
 * Injectable view model for the fatigue rating resource that adds no members, handing
 * PreferenceUtilInterface to BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class FatigueRatingViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil)
