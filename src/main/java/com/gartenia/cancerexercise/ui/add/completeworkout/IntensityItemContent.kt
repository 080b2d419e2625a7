/*
 * Bundles the current intensity, the option labels and two callbacks, one taking an Int and one a
 * Boolean, and passes them in that order to IntensityContent. All fields are read-only, so showing
 * new values needs a new instance.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gartenia.datalayer.enums.ExerciseIntensity
import kotlinx.collections.immutable.PersistentList

internal class IntensityItemContent(
    private val intensity : ExerciseIntensity,
    private val optionsList : PersistentList<String>,
    private val changeIntensity : (Int)->Unit,
    private val toggleIntensityDialog : (Boolean)->Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        IntensityContent(
            intensity,
            optionsList,
            changeIntensity,
        toggleIntensityDialog)
    }
}
