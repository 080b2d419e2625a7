/*
 * Reusable Material buttons in the app's fitness colors, from small text buttons to full-width
 * blocks and brand buttons. Most of them turn off elevation through buttonZeroElevation, and set
 * text colors in an explicit TextStyle rather than relying on the button's content color.
 * PrimaryButton and SecondaryButton are thin wrappers that fix LargeBrandButton's padding and
 * fill. BottomModalButtonBar lays out up to two BottomModalButtons at the right end of a bar.
 * PrimaryButton alone keeps state: a remembered flag that can block repeated taps.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

@Composable
@Preview(showBackground = true)
fun FlatButton(text : String, iconId : Int? = null, onClick: ()-> Unit, modifier: Modifier) {
    // The white content color applies only to children that read it; the icon tint and the text
    // style below both set fitnessBlue explicitly, so both render blue.
    val defaultColors = ButtonDefaults.textButtonColors(
        contentColor = fitnessWhite,
        disabledContentColor = fitnessDarkGray
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        colors = defaultColors,
        elevation = buttonZeroElevation()
    ) {
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically) {

            // With a null iconId, no icon or spacer is drawn and the text starts at the left edge.
            // Otherwise the 12dp icon is followed by a 2dp gap.
            if (iconId != null) {
                Icon(ImageVector.vectorResource(iconId), null, modifier = Modifier.size(12.dp), tint = fitnessBlue)
                Spacer(modifier = Modifier.width(2.dp))
            }

            Text(text = text,
                modifier = Modifier.wrapContentHeight(),
                style = TextStyle(color = fitnessBlue, fontSize = 14.sp, fontWeight =  FontWeight.W500, fontFamily = FontFamily.Default)
            )

        }
    }
}

@Composable
fun BigButton(onClick: () -> Unit, containerColor : Color, height : Dp = 100.dp, content: @Composable RowScope.() -> Unit) {
    // The button spans the full width and is at least `height` tall (100dp by default), but grows
    // if its content is taller. Only the resting elevation is zeroed, so other states such as
    // pressed keep Material's default elevation.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = height),

        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RectangleShape,  // Can be used to ensure the button isn't rounded
        content = content
    )
}

@Composable
fun SelectionButton(onClick: () -> Unit, text: String, isSelected: Boolean = false) {
    // Padding comes after fillMaxWidth, so the visible outlined surface sits 24dp in from each
    // side and 4dp from top and bottom within the full-width slot.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = if (isSelected) {fitnessBlue} else {fitnessWhite}),

        ) {

        Text(
            text, style = TextStyle(
                color = if (isSelected) {fitnessWhite} else {fitnessBlack},
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center
            )
        )

    }
}

@Composable
fun buttonDefaultColors(): ButtonColors {
    // Content and disabled content are both white, so this color set does not change when enabled
    // flips. Callers that need a visible disabled state must tint their content themselves, as the
    // decrement button does.
    return ButtonDefaults.textButtonColors(
        contentColor = fitnessWhite,
        disabledContentColor = fitnessWhite
    )
}


@Composable
fun buttonZeroElevation(): ButtonElevation {
    // Every interaction state is zeroed, so these buttons never cast a shadow, even while pressed,
    // focused or hovered.
    return ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
    )
}

@Composable
@Preview(showBackground = true)
fun DecrementExerciseValueButton(decrement : () -> Unit, enabled : Boolean, modifier : Modifier = Modifier) {
    // The minimum 50dp by 86dp is a tap area that applies even though the icon inside is only
    // about 21dp wide.
    Button(
        onClick = { decrement() },
        modifier = modifier
            .defaultMinSize(minWidth = 50.dp, minHeight = 86.dp),
        enabled = enabled,
        elevation = buttonZeroElevation(),
        colors = buttonDefaultColors()

    ) {

        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.minus_bold_dark),
            contentDescription = null,
            modifier = Modifier
                .defaultMinSize(minWidth = 21.dp)
                .align(Alignment.CenterVertically),
            tint = if (enabled) {fitnessBlack} else {fitnessGrey}
        )

    }
}

@Composable
@Preview(showBackground = true)
fun IncrementExerciseValueButton(increment : () -> Unit, modifier : Modifier = Modifier) {
    // This button has no enabled parameter and is always tappable, so the caller's increment must
    // handle any upper limit itself.
    Button(
        onClick = { increment() },
        modifier = modifier
            .defaultMinSize(minWidth = 50.dp, minHeight = 86.dp),
        enabled = true,
        elevation = buttonZeroElevation(),
        colors = buttonDefaultColors()
    ) {
        // No tint is given, so the icon takes the content color that buttonDefaultColors supplies
        // to the button.
        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.plus_two_bold),
            contentDescription = null,
            modifier = Modifier
                .defaultMinSize(minWidth = 21.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
@Preview
fun BottomModalButtonBar(showPositive : Boolean = true, showNegative: Boolean = true, positiveText : String = stringResource(id = R.string.yes), negativeText: String = stringResource(id = R.string.cancel_no), onPositive : (() -> Unit)? = null, onNegative : (() -> Unit)? = null) {
    Box(modifier = Modifier.defaultMinSize(minHeight = 64.dp)) {
        // The row fills the width of the bar and is anchored to the bottom of a box that is at
        // least 64dp tall.
        Row(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomEnd)
            .background(fitnessWhite),
            verticalAlignment = Alignment.Top) {
            // The weighted spacer takes up all leftover width, which pushes the buttons to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))

            // When both flags are true, the positive button is placed left of the negative one.
            // When both are false, only the white background row remains.
            if (showPositive) {
                BottomModalButton(positiveText, onPositive)
            }
            if (showNegative) {
                BottomModalButton(text = negativeText, onClick = onNegative)
            }


        }
    }
}

@Preview
@Composable
fun PreviewBottomModalButtonBar() {
    // This preview passes no-op callbacks, so both buttons are drawn and tapping them does
    // nothing.
    BottomModalButtonBar(positiveText = stringResource(id = R.string.yes), negativeText = stringResource(id = R.string.cancel_no), onPositive = {}, onNegative = {})
}


@Composable
fun LargeBrandButton(horizontalPadding: Dp, text : String, action: () -> Unit, fillBlue: Boolean) {
    // contentColor is white, but the Text style below sets its own color, so the label still
    // renders blue on white when fillBlue is false.
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = if (fillBlue) {fitnessBlue} else {fitnessWhite},
        contentColor = Color.White

    )

    // Both variants get the same 1dp blue border; on the blue fill it blends into the background.
    val border = BorderStroke(1.dp, fitnessBlue)

    OutlinedButton(
        onClick = { action() },
        modifier = Modifier
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 4.dp),
        border = border,
        colors = buttonColors
    ) {

        Text(
            text = text, style = TextStyle(
                color = if (fillBlue) {
                    fitnessWhite
                } else {
                    fitnessBlue
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )

    }
}

/**
 * The filled blue button of a modal's main choice. With onClickRunOnce, taps after the first do
 * nothing.
 */
@Composable
fun PrimaryButton(onClickRunOnce: Boolean = false, buttonText: String, onClick: () -> Unit) {
    // The flag is remembered per composition, so it resets when this button leaves the composition
    // and is composed again.
    var hasClicked by remember { mutableStateOf(false) }

    LargeBrandButton(16.dp, buttonText, {
        // The flag is set on every tap, but it only blocks taps when onClickRunOnce is true. For
        // example, with onClickRunOnce true, the first tap sees hasClicked false, runs onClick and
        // sets the flag; the second tap fails both checks and is ignored. With onClickRunOnce
        // false, every tap runs onClick.
        if (!onClickRunOnce || !hasClicked) {
            hasClicked = true
            onClick()
        }
    }, fillBlue = true)
}

/**
 * The white, blue-bordered button of a modal's other choice.
 */
@Composable
fun SecondaryButton(buttonText: String, onClick: () -> Unit) {
    // There is no run-once option here, so every tap reaches onClick.
    LargeBrandButton(16.dp, buttonText, onClick, fillBlue = false)
}

@Preview
@Composable
fun PreviewLargeBrandButton() {
    LargeBrandButton(16.dp, "Aerobic", {}, true)
}


@Composable
@Preview
fun BottomModalButton(text : String, onClick : (() -> Unit)?) {
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 64.dp)
            .wrapContentWidth()
    ) {
        // With a null onClick, the button stays enabled and still shows press feedback, but
        // tapping it does nothing.
        TextButton(
            onClick = { onClick?.invoke() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 10.dp, bottom = 10.dp)
                .wrapContentWidth(align = Alignment.CenterHorizontally)
                .wrapContentHeight(align = Alignment.CenterVertically),
            colors = ButtonDefaults.textButtonColors(contentColor = fitnessBlue),
            elevation = buttonZeroElevation()
        ) {
            // The explicit blue style matches the content color set above, with 10dp of padding
            // above and below the centered text.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    color = fitnessBlue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

}
