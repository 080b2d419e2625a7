/*
 * Draws one tappable row for the resource lists: a blue title, an optional gray description of at
 * most two lines, and a light gray rule under it. The caller passes resolved strings and a click
 * handler, so the row itself knows nothing of routes or navigation.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray

/**
 * One row of a resource list: the whole row opens the resource. A null body shows the title
 * alone.
 */
@Composable
fun ResourceListItem(title: String, body: String?, onClick: () -> Unit) {
    // The clickable sits on the outer Column, so taps on the padding and on the divider also open
    // the resource, across the full width.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        // Padding is on this inner Column and not the outer one, so the divider below runs edge to
        // edge while the text is inset 20dp.
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
            Text(
                text = title,
                color = fitnessBlue,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            )
            // With a null body the spacer and second Text are both skipped, so a title-only row
            // ends right after the title plus its 16dp bottom padding.
            if (body != null) {
                Spacer(Modifier.height(4.dp))
                // Long descriptions are cut at two lines with an ellipsis, which keeps every row's
                // height bounded.
                Text(
                    text = body,
                    color = fitnessDarkGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
        // Placed after the padded Column, so each row ends with its own rule.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}
