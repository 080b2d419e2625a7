/*
 * Renders the dashboard success screen with fixed sample data, packaged as a composable function
 * object. The scaffold state, coroutine scope and drawer-closing callback come in through the
 * constructor and pass straight through to DashboardMainSuccessContent; everything else is built
 * inside invoke.
 */
package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class DefaultPreviewContent(
    private val state: ScaffoldState,
    private val scope: CoroutineScope,
    private val closeDrawerFunc: () -> Job
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are sample values passed by position, so their order must match the
        // model's constructor exactly.
        val exerciseWeek = ExerciseWeekUIModel(
            true, 3, 0, 3, 2, 2, true, false,
            "", "Your next resistance workout will be available in 9 hours.",
            false, false, false, false, "", null)

        val headerMessage = HeaderMessageUIModel(
            true, "You are due to take the 6 " +
                    "Minute Walk Test and the 30 Second Sit to Stand Test."
        )

        val planMessage = PlanMessageUIModel("You are strong and ready to get " +
                "stronger!", "Proceed with the exercise " +
                "recommendations for today.")

        val checkin = CheckinUIModel(true,
            "3")

        // Each navigation action is an empty lambda, so taps in the preview do nothing.
        val navigation = SideDrawerNavigation({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})

        // All arguments are positional, so they must follow DashboardMainSuccessContent's
        // parameter order exactly.
        DashboardMainSuccessContent(
            navigation,
            {},
            {},
            {},
            {},
            {},
            true, true, true, exerciseWeek, headerMessage, planMessage,
            true, true, true, checkin,
            {},
            {},
            {},
            true, state, scope, closeDrawerFunc
        )
        }
    }
