/*
 * Adds nothing to BaseResourceViewModel. It only takes the injected preference utility and hands
 * it to the base constructor.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import javax.inject.Inject

class OstomyViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
): BaseResourceViewModel(preferenceUtil) {
}
