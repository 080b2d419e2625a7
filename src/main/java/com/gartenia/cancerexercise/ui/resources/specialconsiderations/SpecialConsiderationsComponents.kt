/*
 * Provides the small composables that the special consideration pages combine, such as rules, icon
 * and text rows, bulleted items, collapsible cards and text taken from HTML string resources.
 * Their spacing comes from Dimens, so changing a value there moves every component that uses it.
 * Only ExpandableCardView holds state, its open flag.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import android.text.Html
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Spacing used by the special consideration pages, smallest first.
 */
object Dimens {
    val PaddingNano = 4.dp
    /**
     * 8dp: the default gap around VerticalDivider, the vertical padding of DetailItem and
     * bulletText rows, the gap after the bullet, and the space before an opened card's content.
     */
    val PaddingMicro = 8.dp
    /**
     * 16dp: the card's outer and inner padding, the gap between a DetailItem icon and its text,
     * and HtmlView's padding.
     */
    val PaddingNormal = 16.dp
}

/**
 * A thin horizontal rule with the given space above and below it.
 */
@Composable
fun VerticalDivider(padding: Dp = Dimens.PaddingMicro) {
    // Vertical padding applies above and below, so the default leaves 8dp on each side, 16dp of
    // height plus the 1dp line.
    Divider(
        modifier = Modifier.padding(vertical = padding),
        color = Color.LightGray,
        thickness = 1.dp
    )
}

/**
 * An icon beside a paragraph of text.
 */
@Composable
fun DetailItem(@DrawableRes image: Int, text: String) {
    // Centering vertically keeps the 48dp icon level with the middle of text that may wrap onto
    // several lines.
    Row(
        modifier = Modifier.padding(vertical = Dimens.PaddingMicro),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        // Start padding only, so every wrapped line stays 16dp clear of the icon.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            lineHeight = 26.sp,
            modifier = Modifier.padding(start = Dimens.PaddingNormal)
        )
    }
}

/**
 * A bullet point with a bold title over its description.
 */
@Composable
fun bulletText(title: String, description: String) {
    // With no vertical alignment set the Row aligns to the top, so the marker sits beside the
    // title line.
    Row(modifier = Modifier.padding(vertical = Dimens.PaddingMicro)) {
        // The marker is its own Text, so wrapped lines of the Column to its right stay indented
        // past it.
        Text(
            text = "\u2022",
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(end = Dimens.PaddingMicro)
        )
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold
            )
            // The 26sp line height matches DetailItem, so body text spaces the same in both.
            Text(
                text = description,
                style = MaterialTheme.typography.bodyLarge,
                lineHeight = 26.sp
            )
        }
    }
}

/**
 * A card showing headerText; tapping the header shows or hides content. It starts closed.
 */
@Composable
fun ExpandableCardView(headerText: String, content: @Composable () -> Unit) {
    // rememberSaveable keeps the flag through recreation such as rotation; it starts false, so
    // content is not composed until the first tap.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // 16dp outside the card plus 16dp inside it puts the text 32dp from the screen edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.PaddingNormal),
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(Dimens.PaddingNormal)) {
            // Only the header row is clickable, so taps inside opened content do not close the
            // card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes the width left over, so the arrow stays at the right edge and
                // long headers wrap before it.
                Text(
                    text = headerText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = Color.Gray
                )
            }
            // Content is composed only while open; closing the card removes it from composition,
            // so anything it holds in remember is dropped.
            if (expanded) {
                Spacer(modifier = Modifier.height(Dimens.PaddingMicro))
                content()
            }
        }
    }
}

/**
 * Shows a string resource that may hold simple HTML as plain text, its tags stripped.
 */
@Composable
fun HtmlView(@StringRes textId: Int) {
    val html = stringResource(id = textId)
    // FROM_HTML_MODE_COMPACT parses the tags, and toString keeps only the characters, so styling
    // such as bold is not shown; trim drops the whitespace and newlines the conversion can leave
    // at either end.
    Text(
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim(),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.padding(Dimens.PaddingNormal)
    )
}
