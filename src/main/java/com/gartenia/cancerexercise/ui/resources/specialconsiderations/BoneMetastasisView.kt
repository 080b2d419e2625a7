/*
 * Shows the bone metastasis guidance screen: a top bar with a back arrow and a scrollable article
 * of localized text, a banner image and titled points. BoneMetastasisView owns the navigation
 * callback and the view model, and reports one resource-viewed event carrying the screen title.
 * BoneMetastasisContent takes no parameters and reads everything from string and drawable
 * resources.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoneMetastasisView(goBackNavigation: () -> Unit, viewModel: BoneMetastasisViewModel) {

    // Resolved during composition so the event sends the same localized text shown as the article
    // heading.
    val title = stringResource(id = R.string.bone_metastasis_title)

    // Reports the resource view once when the screen is first shown
    LaunchedEffect(key1 = Unit, block = {
        viewModel.sendResourceViewedEvent(title)
    })

    // The back arrow only invokes goBackNavigation; the content lambda gets neither the callback
    // nor the view model.
    Scaffold(scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.appbar_resource_detail),
                        style = MaterialTheme.typography.headlineLarge,
                        color = Color.Gray
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = { goBackNavigation() }),
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray
                )
            )
        },
        content = { BoneMetastasisContent() }
    )
}

/**
 * Lays out the article in a fixed order; reordering the calls below reorders what the reader sees.
 */
@Composable
fun BoneMetastasisContent() {
    // The whole article is a single item, so the list gives scrolling but does not lazily compose
    // separate sections.
    LazyColumn {
        item {
            Column(Modifier.padding(Dimens.PaddingNormal)) {

                // Padding on an empty Spacer acts as a fixed vertical gap, here before the
                // heading.
                Spacer(modifier = Modifier.padding(Dimens.PaddingMicro))

                Text(
                    text = stringResource(id = R.string.bone_metastasis_title),
                    style = MaterialTheme.typography.headlineLarge,
                    fontSize = 28.sp
                )

                Spacer(modifier = Modifier.padding(Dimens.PaddingNano))

                // Reuses the title string as the content description, so screen readers announce
                // the banner by the screen's name.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.banner_metastasis),
                    contentDescription = stringResource(id = R.string.bone_metastasis_title)
                )

                Spacer(modifier = Modifier.padding(Dimens.PaddingNormal))

                Text(
                    text = stringResource(id = R.string.bone_metastasis_intro),
                    style = MaterialTheme.typography.bodyLarge,
                    lineHeight = 26.sp
                )

                // Takes an explicit spacing value here, while the closing call relies on its
                // default.
                VerticalDivider(Dimens.PaddingNormal)
                // Pairs a drawable resource id with the major-impact text; unlike the other calls
                // it passes an image rather than a title.
                DetailItem(
                    image = R.drawable.ic_about_match_psa,
                    text = stringResource(
                        id = R.string.bone_metastasis_major_impact,
                    )
                )

                // Strength then aerobic exercise appear as the points that follow the major-impact
                // statement.
                bulletText(
                    title = stringResource(id = R.string.strength_exercise_title),
                    description = stringResource(id = R.string.strength_exercise_body)
                )

                bulletText(
                    title = stringResource(id = R.string.aerobic_exercise_title),
                    description = stringResource(id = R.string.aerobic_exercise_body)
                )

                Spacer(modifier = Modifier.padding(Dimens.PaddingMicro))

                // A second body paragraph introduces the later group of points: posture, joints
                // and vertebrae.
                Text(
                    text = stringResource(id = R.string.bone_metastasis_other),
                    style = MaterialTheme.typography.bodyLarge,
                    lineHeight = 26.sp
                )

                bulletText(
                    title = stringResource(id = R.string.prioritize_good_posture_title),
                    description = stringResource(id = R.string.prioritize_good_posture_body)
                )

                bulletText(
                    title = stringResource(id = R.string.support_joints_title),
                    description = stringResource(id = R.string.support_joints_body)
                )

                bulletText(
                    title = stringResource(id = R.string.protect_vertebrae_title),
                    description = stringResource(id = R.string.protect_vertebrae_body)
                )

                // Closes the article without an explicit spacing value.
                VerticalDivider()
            }
        }
    }
}
