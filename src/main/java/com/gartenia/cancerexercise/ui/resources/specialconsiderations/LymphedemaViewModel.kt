/*
 * Gives the lymphedema screen its view model, whose behavior, including the viewed event, comes
 * from BaseResourceViewModel with the injected preferences.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class LymphedemaViewModel @Inject constructor(preferenceUtil: PreferenceUtilInterface) :
    BaseResourceViewModel(preferenceUtil) {
}
