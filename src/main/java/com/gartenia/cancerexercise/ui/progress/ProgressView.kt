/*
 * Builds the progress screen: a top bar whose menu button opens a side drawer, and a body chosen
 * from the view model's UI state. That state flows from ProgressViewModel.uiState through
 * ProgressViewWithSideBarWrapper and ProgressViewContent down to ProgressViewSuccessContent. Tab
 * taps travel back up through setSelectedTab to the view model, so the visible tab changes only
 * when the view model emits a new state. Each tab shows a TabDataView, which draws a bar chart on
 * a Canvas with grid lines, value labels and date labels, and can show an image below it. Loading
 * starts from a LaunchedEffect the first time the screen is composed.
 */
package com.gartenia.cancerexercise.ui.progress

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.FitnessGreen
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.LoadingContent

@Composable
fun ProgressView(
    viewModel: ProgressViewModel = hiltViewModel(),
    sideDrawerNavigation: SideDrawerNavigation
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // .value below means this composable recomposes on every new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    ProgressViewWithSideBarWrapper(
        uiState = uiState.value,
        setSelectedTab = { tab ->
            viewModel.setSelectedTab(tab)
        },
        sideDrawerNavigation = sideDrawerNavigation
    )

    // The Unit key means loadData runs once each time ProgressView enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // An always-enabled BackHandler with an empty body takes every system back press while this
    // screen is composed, so back does nothing here.
    BackHandler { }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressViewWithSideBarWrapper(
    uiState: ProgressUIState,
    setSelectedTab: (ProgressTab) -> Unit,
    sideDrawerNavigation: SideDrawerNavigation) {
    // The scaffold state and coroutine scope are shared by the menu icon and the drawer content,
    // so both open and close the same drawer.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // DrawerState.close is a suspend function that animates, so it has to be launched in the
    // remembered scope. Drawer items and the drawer's own close action both call this.
    val closeDrawerFunc = {
        coroutineScope.launch {
            scaffoldState.drawerState.close()
        }
    }

    // The material Scaffold supplies the drawer driven by scaffoldState, while the top bar comes
    // from material3.
    Scaffold(
        scaffoldState = scaffoldState,

        topBar = {
            CenterAlignedTopAppBar(
                title = { ProgressViewTitle() },
                navigationIcon = {
                    ProgressViewNavigationIcon(
                        coroutineScope = coroutineScope,
                        scaffoldState = scaffoldState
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
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                // The Box applies the scaffold's padding values, so the tabs start below the top
                // bar.
                ProgressViewContent(
                    uiState = uiState,
                    setSelectedTab = setSelectedTab
                )
            }
        },
        drawerContent = {
            val navigation = remember {
                // With no keys, this copy is built once and kept across recompositions. Its
                // progress entry only closes the drawer, as this screen is already shown.
                sideDrawerNavigation.copy(
                    progressNavigation = {
                        closeDrawerFunc()
                    }
                )
            }

            return@Scaffold DrawerView(
                closeDrawer = { closeDrawerFunc() },
                sideDrawerNavigation = navigation
            )
        }
    )
}

@Composable
fun ProgressViewTitle() {
    Text(
        text = stringResource(R.string.progress_title),
        color = Color.Gray,
        maxLines = 1,
        fontWeight = FontWeight.ExtraBold,
        style = TextStyle(fontSize = 20.sp)
    )
}

/**
 * The menu button toggles the drawer: it opens it when closed and closes it otherwise.
 */
@Composable
fun ProgressViewNavigationIcon(coroutineScope: CoroutineScope, scaffoldState: ScaffoldState) {
    // open and close are suspend animations, so the toggle runs in the caller's coroutine scope
    // rather than in the click handler.
    IconButton(onClick = {
        coroutineScope.launch {
            if (scaffoldState.drawerState.isClosed) scaffoldState.drawerState.open() else scaffoldState.drawerState.close()
        }
    }) {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = stringResource(R.string.open_side_menu),
            tint = Color.Gray
        )
    }
}

@Composable
fun ProgressViewContent(
    uiState: ProgressUIState,
    setSelectedTab: (ProgressTab) -> Unit) {
    // Loading and Failed are matched by equality and Success by type. The smart cast gives
    // ProgressViewSuccessContent access to the tab data fields.
    when (uiState) {
        ProgressUIState.Loading -> {
            ProgressViewLoadingContent()
        }
        is ProgressUIState.Success -> {
            ProgressViewSuccessContent(uiState, setSelectedTab)
        }
        ProgressUIState.Failed -> {
            ProgressViewFailedContent()
        }
    }
}

@Composable
fun ProgressViewLoadingContent() {
    LoadingContent()
}

@Composable
fun ProgressViewFailedContent() {
}

@Composable
fun ProgressViewSuccessContent(uiState: ProgressUIState.Success, setSelectedTab: (ProgressTab) -> Unit) {
    Column() {
        // selectedTabIndex uses the enum ordinal. The Tab calls below must therefore stay in
        // ProgressTab's declaration order, or the indicator will sit under the wrong tab.
        ScrollableTabRow(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .align(Alignment.CenterHorizontally),
            selectedTabIndex = uiState.selectedTab.ordinal,
            backgroundColor = Color.White,
            contentColor = contentColorFor(Color.White),
            edgePadding = 0.dp
        ) {
            // Each Tab only reports its own constant through setSelectedTab. Its selected flag is
            // recomputed from uiState on the next state, not toggled locally.
            Tab(
                selected = uiState.selectedTab == ProgressTab.SixMinWalk,
                onClick = {
                    setSelectedTab(ProgressTab.SixMinWalk)
                },
                content = { SixMinWalkTabText() }
            )

            Tab(
                selected = uiState.selectedTab == ProgressTab.ThirtySecSitStand,
                onClick = {
                    setSelectedTab(ProgressTab.ThirtySecSitStand)
                },
                content = { ThirtySecSitStandTabText() }
            )

            Tab(
                selected = uiState.selectedTab == ProgressTab.WaistMeasurement,
                onClick = {
                    setSelectedTab(ProgressTab.WaistMeasurement)
                },
                content = { WaistMeasurementTabText() }
            )

            Tab(
                selected = uiState.selectedTab == ProgressTab.BloodPressure,
                onClick = {
                    setSelectedTab(ProgressTab.BloodPressure)
                },
                content = { BloodPressureTabText() }
            )
        }

        // All four panels share one Box. During a switch, the outgoing panel fades out while the
        // new one fades in on top of it. At rest, AnimatedVisibility keeps only the selected panel
        // in the composition.
        Box() {
            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.selectedTab == ProgressTab.SixMinWalk,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TabDataView(uiState.walkData)
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.selectedTab == ProgressTab.ThirtySecSitStand,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TabDataView(uiState.sitStandData)
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.selectedTab == ProgressTab.WaistMeasurement,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TabDataView(uiState.waistMeasurementData)
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.selectedTab == ProgressTab.BloodPressure,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TabDataView(uiState.bloodPressureData)
            }
        }
    }
}

@Composable
fun TabButtonView(tabName: String) {
    // The tab label is centred with 25dp of side padding. The spacer below it leaves 16dp between
    // the text and the tab indicator.
    Column() {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = 25.dp,
                    end = 25.dp
                ),
            text = tabName,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun SixMinWalkTabText() {
    TabButtonView(tabName = ProgressTab.SixMinWalk.tabName)
}

@Composable
fun ThirtySecSitStandTabText() {
    TabButtonView(tabName = ProgressTab.ThirtySecSitStand.tabName)
}

@Composable
fun WaistMeasurementTabText() {
    TabButtonView(tabName = ProgressTab.WaistMeasurement.tabName)
}

@Composable
fun BloodPressureTabText() {
    TabButtonView(tabName = ProgressTab.BloodPressure.tabName)
}

@Composable
fun TabDataView(data: TabData?) {
    Column() {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 32.dp,
                )
                .background(fitnessGrey)
                .fillMaxWidth(),
        ) {
            // Text has to be measured before drawText can place it. The draw scope is not
            // composable, so the measurer is remembered here and captured by the Canvas lambda.
            val textMeasurer = rememberTextMeasurer()

            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(330.dp)
                    .background(fitnessGrey),
            ) {
                // Null data counts as one slot, which keeps the divisor in widthAvail nonzero and
                // still lets the empty grid draw. Otherwise this equals the list size.
                val dataSize: Int = data?.lineDataList?.size ?: 1
                // More than five bars switch to the tighter layout: 15dp padding and 12dp bars
                // instead of 20dp and 20dp.
                val padding: Int = if (dataSize > 5) {
                    15
                } else {
                    20
                }
                val lineWidth: Int = if (dataSize > 5) {
                    12
                } else {
                    20
                }

                // Integer math in dp, tied to the 330dp Canvas height above, so the two must
                // change together. Tracing it: 330 * 19 / 20 = 313, and with padding 20 this gives
                // 313 - 40 = 273. With padding 15 it gives 283.
                val heightAvail: Int = 330 * 19 / 20 - padding * 2
                // With null data the maximum is 0, so every grid label reads 0.00 and no bars are
                // drawn.
                val maxDataPoint: Double = data?.maxResult ?: 0.0
                // size.width is in pixels, so the padding is converted to pixels before the result
                // goes back to dp. For example, at 360px and density 1: (342 - 40) / 5 = 60.4dp
                // per bar slot.
                val widthAvail = ((size.width * 19 / 20 - padding.dp.toPx() * 2) / dataSize).toDp()

                // Four steps give five grid lines, from the top value down to zero. With
                // heightAvail 273 the step is 68.
                val stepSize: Int = heightAvail / 4
                // Grid lines start after the padding plus one bar width, which is 40dp in the
                // five-or-fewer layout.
                val startX = padding + lineWidth
                // The last 40dp on the right is left for the value labels.
                val endX = size.width.toDp() - 40.dp

                // Horizontal grid lines with their value labels on the right
                repeat(5) {
                    // With padding 20 and step 68, the lines fall at 20, 88, 156, 224 and 292dp.
                    val y = stepSize * it + padding

                    drawLine(
                        color = fitnessDarkGray,
                        start = Offset(startX.dp.toPx(), y.dp.toPx()),
                        end = Offset(endX.toPx(), y.dp.toPx())
                    )

                    // Labels fall in equal quarters from the top. With maxResult 20 the five lines
                    // read 20, 15, 10, 5 and 0.
                    val dataPointLabel = maxDataPoint - (it / 4.0f * maxDataPoint)

                    // String.format uses the default locale, so the decimal separator follows the
                    // device language.
                    val numberToDisplayString = String.format("%.2f", dataPointLabel)

                    val contentText = AnnotatedString(numberToDisplayString)
                    val contentStyle = TextStyle(fontSize = 8.sp)

                    val measured = textMeasurer.measure(
                        text = contentText,
                        style = contentStyle
                    )

                    // Each label starts half the padding (integer division: 10dp or 7dp) right of
                    // endX. It is centred on its line by moving it up half its pixel height.
                    drawText(
                        measured,
                        color = fitnessDarkGray,
                        topLeft = Offset(
                            (endX + (padding / 2).dp).toPx(), y.dp.toPx() - (measured.size.height / 2)
                        )
                    )
                }

                if (data != null) {
                    // The bar area starts 1.5 paddings down, so 30dp in the five-or-fewer layout
                    // and 22.5dp in the tight one.
                    val topPadding = (padding * 1.5)

                    // Here data is not null, so dataSize already equals the list size and the
                    // bound is simply every data point.
                    for (i in 0 until kotlin.math.min(data.lineDataList.size, dataSize)) {
                        val dataPoint = data.lineDataList[i]
                        // The value's share of maxResult is measured down from the top of the bar
                        // area. For example, with value 8, max 20 and heightAvail 273: 30 + (273 -
                        // 0.4 * 273) = 193.8dp. A value equal to max gives 30dp.
                        val startY = topPadding + (heightAvail - (dataPoint.dataPointValue.toFloat() / maxDataPoint) * heightAvail)
                        // The background value is mapped the same way, so both bars share one
                        // scale.
                        val bgStartY = if (dataPoint.backGroundDataPointValue != null) {
                            topPadding + (heightAvail - (dataPoint.backGroundDataPointValue!!.toFloat() / maxDataPoint) * heightAvail)
                        } else {
                            // A missing background value maps to the zero position, which fails
                            // the check below, so no background bar is drawn.
                            topPadding + heightAvail.toDouble()
                        }

                        // Bar centres start two paddings from the left and step by one slot width.
                        // With 60.4dp slots the bars sit at 40, 100.4, 160.8, 221.2 and 281.6dp.
                        val x = (padding.dp * 2 + widthAvail * i).toPx()

                        // Background value bar drawn behind the main value bar
                        if (bgStartY < topPadding + heightAvail.toDouble()) {
                            // This bar is drawn before the blue one so the blue bar paints over
                            // it. Its top is clamped to the common bar end the same way as the
                            // main bar.
                            drawLine(
                                color = FitnessGreen,
                                start = Offset(x, kotlin.math.min(bgStartY, (heightAvail + (padding / 2)).toDouble()).toFloat().dp.toPx()),
                                end = Offset(x, (heightAvail + (padding / 2)).dp.toPx()),
                                strokeWidth = lineWidth.dp.toPx(),
                                cap = StrokeCap.Round
                            )
                        }

                        // A bar is drawn for any value above zero. Its top is kept no lower than
                        // the bar end, so small values still show. Both bars end at heightAvail
                        // plus half the padding.
                        if (startY < topPadding + heightAvail.toDouble()) {
                            // The bar runs from its top down to heightAvail plus half the padding,
                            // which is 283dp in the five-or-fewer layout. A startY of 193.8 gives
                            // a bar 89.2dp tall.
                            drawLine(
                                color = fitnessBlue,
                                start = Offset(x, kotlin.math.min(startY, (heightAvail + (padding / 2)).toDouble()).toFloat().dp.toPx()),
                                end = Offset(x, (heightAvail + (padding / 2)).dp.toPx()),
                                strokeWidth = lineWidth.dp.toPx(),
                                cap = StrokeCap.Round
                            )
                        }

                        // Each data point's date string is measured so it can be centred under its
                        // bar.
                        val contentText = AnnotatedString(dataPoint.datePoint)
                        val contentStyle = TextStyle(fontSize = 8.sp)

                        val measured = textMeasurer.measure(
                            text = contentText,
                            style = contentStyle
                        )

                        // With many bars, date labels alternate between two rows
                        val y = if (dataSize > 5) {
                            // In the tight layout even-indexed labels sit at 283 + 15 = 298dp and
                            // odd ones at 313dp, so neighbouring labels don't overlap.
                            heightAvail + padding + (padding * (i % 2))
                        } else {
                            // With five or fewer bars every label sits on one row: 273 + 30 =
                            // 303dp.
                            heightAvail + (padding * 3 / 2)
                        }

                        // Subtracting half the measured pixel width centres the label on the bar's
                        // x position.
                        drawText(
                            measured,
                            color = fitnessDarkGray,
                            topLeft = Offset(
                                x - (measured.size.width / 2),
                                y.dp.toPx()
                            )
                        )
                    }
                }
            }
        }

        // The image is drawn only when the data names a drawable. It sits 40dp below the chart, at
        // full width with 20dp padding.
        val imageRes = data?.imageResId
        if (imageRes != null) {
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(20.dp)
            )
        }
    }
}

@Composable
fun ListTabDataView(tabDataList: List<TabData>) {
    // One lazy item is created per TabData, each rendered as a full TabDataView chart.
    LazyColumn() {
        tabDataList.forEach { tabData ->
            item() {
                ListTabDataViewItem(data = tabData)
            }
        }
    }
}

@Composable
fun ListTabDataViewItem(data: TabData) {
    TabDataView(data)
}

@Preview(widthDp = 360, heightDp = 640)
@Composable
fun ProgressViewPreview() {
    // Previews wrap content in the app theme so the theme colours and typography apply.
    CancerExerciseTheme {
        ProgressViewPreviewContent()
    }
}

@Preview(widthDp = 360, heightDp = 640)
@Composable
fun TabDataViewPreview() {
    CancerExerciseTheme {
        TabDataViewPreviewContent()
    }
}

/**
 * Sample data for the previews: five dated results with a background value on every other one.
 */
private val previewTabData = TabData(
    maxResult = 20.0,
    lineDataList = List(5) {
        // Values run 8, 10, 12, 14 and 16. Indices 0, 2 and 4 get background values 12, 16 and 20,
        // and 20 equals maxResult, so that background bar reaches the top of the chart area.
        ProgressLineData(
            dataPointValue = 8.0 + it * 2,
            datePoint = "1/${it + 1}/24",
            backGroundDataPointValue = if (it % 2 == 0) 12.0 + it * 2 else null
        )
    }.toPersistentList(),
    numberOfBars = 5,
    displayUnitResId = R.string.blank,
    imageResId = R.drawable.sit_to_stand
)

@Composable
fun ProgressViewPreviewContent() {
    // All four tabs share one data set, with the six-minute walk tab selected and a no-op tab
    // callback.
    ProgressViewContent(
        uiState = ProgressUIState.Success(
            selectedTab = ProgressTab.SixMinWalk,
            sitStandData = previewTabData,
            walkData = previewTabData,
            waistMeasurementData = previewTabData,
            bloodPressureData = previewTabData
        ),
        setSelectedTab = {}
    )
}

@Composable
fun TabDataViewPreviewContent() {
    // Renders a single chart with the preview data, including the image below it.
    TabDataView(previewTabData)
}
