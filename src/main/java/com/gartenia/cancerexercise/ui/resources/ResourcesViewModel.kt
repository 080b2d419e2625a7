/*
 * Hilt-injected view model that adds no behaviour and hands its PreferencesUtil to the base class.
 */
package com.gartenia.cancerexercise.ui.resources

import com.gartenia.datalayer.preferences.PreferencesUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResourcesViewModel @Inject constructor(
    preferencesUtil: PreferencesUtil
) : BaseResourceViewModel(preferencesUtil) {

}
