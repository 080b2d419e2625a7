/*
 * Hilt supplies the preference utility and passes it straight to BaseResourceViewModel; the class
 * adds no members, so sendResourceViewedEvent comes from the base class.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BoneMetastasisViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil = preferenceUtil)
