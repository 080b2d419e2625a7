/*
 * Has no members of its own: it hands the injected preference utility to BaseResourceViewModel,
 * whose inherited sendResourceViewedEvent the view calls.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class PrinciplesOfExerciseViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(
    preferenceUtil = preferenceUtil
)
