/*
 * Draws the plus_bold_dark vector drawable as an icon tinted fitnessBlack, with a null content
 * description so accessibility services treat it as decorative.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

object CustomButtonsIcon {
    @Composable
    operator fun RowScope.invoke() {
        // The RowScope receiver is what makes align(Alignment.CenterVertically) available here,
        // and defaultMinSize keeps the icon at least 21dp wide.
        val iconModifier = Modifier
            .defaultMinSize(minWidth = 21.dp)
            .align(Alignment.CenterVertically)

        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.plus_bold_dark),
            contentDescription = null,
            modifier = iconModifier, tint = fitnessBlack
        )
    }
}
