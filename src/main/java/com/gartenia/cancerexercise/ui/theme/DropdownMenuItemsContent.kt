/*
 * Draws the body of a dropdown menu: one item per string, in list order, then an optional
 * add-your-own button. Each item click reports its zero-based index through setSelected and then
 * closes the menu through the shared expanded holder.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList

class DropdownMenuItemsContent(
    private val allListItems: PersistentList<String>,
    private val shouldHaveAddYourOwn: Boolean?,
    private val navToAddYourOwn: (() -> Unit)?,
    private val setSelected: (Int) -> Unit,
    private val expanded: MutableState<Boolean?>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Indices follow list order, so with items A, B, C a tap on C calls setSelected(2).
        allListItems.forEachIndexed { index, itemString ->
            DropdownMenuItem(modifier = Modifier
                .border(width = 0.dp, color = Color.Transparent)
                .align(Alignment.CenterHorizontally),
                text = {
                    DropdownItemTextContent(
                        itemString = itemString
                    )()
                }, onClick = {
                    setSelected(index)
                    setDropdownExpanded(expanded, false)
                })
        }

        // A null flag counts as false, so the button appears only for true.
        if (shouldHaveAddYourOwn == true) {
            AddYourOwnDropDownMenuButton {
                setDropdownExpanded(expanded, false)
                // The menu closes before navigation; a null callback just closes it.
                navToAddYourOwn?.invoke()
            }
        }
    }
}
