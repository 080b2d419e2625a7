/*
 * Gives the special considerations screen its own Hilt-provided view model type, with all
 * behaviour inherited from BaseResourceViewModel.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import com.gartenia.cancerexercise.ui.resources.BaseResourceViewModel
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects preferenceUtil and forwards it unchanged to the base class; no members are added.
 */
@HiltViewModel
class SpecialConsiderationsViewModel @Inject constructor(
    preferenceUtil: PreferenceUtilInterface
) : BaseResourceViewModel(preferenceUtil)
