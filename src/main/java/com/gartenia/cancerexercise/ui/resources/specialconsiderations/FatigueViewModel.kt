/*
 * View model for the fatigue screen; all its behaviour, including the viewed event, comes from
 * BaseResourceViewModel with the injected preference utility.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class FatigueViewModel @Inject constructor(preferenceUtil: PreferenceUtilInterface) :
    BaseResourceViewModel(preferenceUtil)
