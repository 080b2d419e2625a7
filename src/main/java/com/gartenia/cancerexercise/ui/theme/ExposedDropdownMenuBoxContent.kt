/*
 * Builds the contents of an exposed dropdown box: an anchor text that shows the selection or the
 * placeholder, and a menu sized to that anchor. The open or closed state lives in the shared
 * expanded holder. This class and the item list it passes the holder to read it through
 * dropdownExpanded and write it through setDropdownExpanded.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList

class ExposedDropdownMenuBoxContent(
    private val selectedText: String?,
    private val placeHolderText: String,
    private val expanded: MutableState<Boolean?>,
    private val allListItems: PersistentList<String>,
    private val shouldHaveAddYourOwn: Boolean?,
    private val navToAddYourOwn: (() -> Unit)?,
    private val setSelected: (Int) -> Unit
) {
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // menuAnchor ties this text to the box, so the menu is positioned against it.
        WorkoutDropDownMainTextView(
            selectionText = selectedText,
            placeHolderText = placeHolderText,
            modifier = Modifier.menuAnchor()
        )

        val modifier: Modifier =
            Modifier
                .background(fitnessGrey)
                .exposedDropdownSize()

        // A dismiss request, such as a tap outside, closes the menu through the same holder.
        DropdownMenu(
            expanded = dropdownExpanded(expanded),
            onDismissRequest = { setDropdownExpanded(expanded, false) },
            modifier = modifier
        ) {
            // The with block supplies the ColumnScope receiver that the item content's invoke
            // needs.
            with(DropdownMenuItemsContent(
                allListItems = allListItems,
                shouldHaveAddYourOwn = shouldHaveAddYourOwn,
                navToAddYourOwn = navToAddYourOwn,
                setSelected = setSelected,
                expanded = expanded
            )) { invoke() }
        }
    }
}
