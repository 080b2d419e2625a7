/*
 * View model with no logic of its own. Hilt injects the preference utility and hands it to
 * BaseResourceViewModel, which supplies sendResourceViewedEvent for the screen.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OlderAdultsViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(
    preferenceUtil = preferenceUtil
)
