/*
 * A Hilt-injected view model that adds nothing to BaseResourceViewModel beyond passing it the
 * preference utility.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutExerciseViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
): BaseResourceViewModel(preferenceUtil)
