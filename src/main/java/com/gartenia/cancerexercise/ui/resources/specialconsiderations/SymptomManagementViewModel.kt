/*
 * Hilt builds this view model with a preference utility, and it takes all its behavior from
 * BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SymptomManagementViewModel @Inject constructor(preferenceUtil: PreferenceUtilInterface): BaseResourceViewModel(preferenceUtil)
