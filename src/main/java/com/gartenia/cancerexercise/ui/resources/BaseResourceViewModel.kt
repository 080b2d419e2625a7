/*
 * Base view model whose open method reports a viewed resource as an event, paired with the uuid
 * from the injected preference utility.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.lifecycle.ViewModel
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.preferences.PreferenceUtilInterface

open class BaseResourceViewModel constructor(
    val preferenceUtil: PreferenceUtilInterface
) : ViewModel() {

    open fun sendResourceViewedEvent(resourceId: String){
        EventsUtil.sendResourceViewedEvent(resourceId,preferenceUtil.uuid)
    }
}
