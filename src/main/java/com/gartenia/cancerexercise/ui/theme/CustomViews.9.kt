package com.gartenia.cancerexercise.ui.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * expanded is the dialog's current state, and a tap sends its negation, so tapping again closes an
 * open dialog.
 */
@Composable
fun ClickableRoundedTimeView(expanded: Boolean, displayDate: String?, showDateDialog: (Boolean) -> Unit){

    // Tapping the field toggles the date dialog.
    val modifier = Modifier
        .padding(0.dp)
        .defaultMinSize(minHeight = 65.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(24.dp))
        .clickable {  showDateDialog.invoke(!expanded) }

    // A non-empty date gives a blue fill, while null or empty gives grey. The same test picks the
    // text colour, the icon and its tint. The shape matches the clip so the ripple and the fill
    // share corners.
    Surface(modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = if(!displayDate.isNullOrEmpty()) FitnessBlue else FitnessGrey,)
    {
        Row( horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){

            // A null date shows the select_date string instead.
            val text = displayDate ?: stringResource(R.string.select_date)

            // The field is disabled so it never takes focus or opens a keyboard, and taps reach
            // the Surface's clickable instead. Because it is disabled, the disabled indicator
            // colour is the one that shows, so it is made transparent too.
            TextField(
                modifier = Modifier.wrapContentSize(Alignment.Center).border(0.dp, Color.Transparent),
                value = text,
                onValueChange = { },
                enabled =  false,
                readOnly = true,
                textStyle = TextStyle(
                    color = if(!displayDate.isNullOrEmpty()) FitnessWhite else FitnessBlack,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Left
                ),
                trailingIcon = { },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,

                    ),
            )


            // The dark or light edit icon follows the same date check.
            val icon = if (!displayDate.isNullOrEmpty())
                ImageVector.vectorResource(R.drawable.edit_dark) else
                ImageVector.vectorResource(R.drawable.edit_light)

            Icon(
                modifier = Modifier
                    .padding(end = 23.dp)
                    .size(24.dp),
                imageVector = icon,
                contentDescription = null,
                tint = if(!displayDate.isNullOrEmpty()) FitnessWhite else FitnessBlack
            )
        }



    }

}

/**
 * The view fades in and out over 250 ms each way.
 */
@Composable
fun ScrollingFadeView(visible: Boolean, rotation: Float) {

    //Using real animations for easy fading in and out.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(250)
        ),
        exit = fadeOut(
            animationSpec = tween(250)
        )
    ) {

        // The gradient runs from white at the top to transparent at the bottom. A rotation of 180
        // turns it over.
        val brush = Brush.verticalGradient(
            listOf(FitnessWhite, Color.Transparent)
        )

        Box(
            modifier = Modifier
                .rotate(rotation)
                .fillMaxSize(fraction = 1f)
                .background(brush = brush, shape = RectangleShape, alpha = 1f),
        )
    }
}

@Composable
fun CreateWorkoutTopScaffoldBar(text: String){
    // The full name marks this as Material 3, while the other widgets here come from
    // androidx.compose.material.
    androidx.compose.material3.CenterAlignedTopAppBar(
        title =  { WorkoutsTopScaffoldBarText(text)  },
        colors = cancerAppBarTopDefaults(),
    )
}
