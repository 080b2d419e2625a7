/*
 * Injectable view model for the intensity screen that adds no members, handing
 * PreferenceUtilInterface to BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class IntensityViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil)
