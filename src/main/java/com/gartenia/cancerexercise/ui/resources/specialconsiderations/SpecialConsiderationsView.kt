/*
 * Defines the special consideration hub: seven rows, each with a title and description, given to
 * ResourceHubView with the special considerations library title and the caller's back and
 * navigation lambdas.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.navigation.ViewResourcesRouteEnums
import com.gartenia.cancerexercise.ui.resources.ResourceEntry
import com.gartenia.cancerexercise.ui.resources.ResourceHubView

/**
 * List order is display order, and a tapped row passes its route unchanged to the navigation
 * lambda.
 */
private val specialConsiderationEntries = listOf(
    ResourceEntry(R.string.bone_metastasis_title, R.string.bone_metastasis_body, ViewResourcesRouteEnums.BONEMETASTASIS),
    ResourceEntry(R.string.fatique_title, R.string.fatique_body, ViewResourcesRouteEnums.FATIGUE),
    ResourceEntry(R.string.lymphedema_title, R.string.lymphedema_body, ViewResourcesRouteEnums.LYMPHEDEMA),
    ResourceEntry(R.string.older_adults_title, R.string.older_adults_body, ViewResourcesRouteEnums.OLDERADULTS),
    ResourceEntry(R.string.ostomy_title, R.string.ostomy_body, ViewResourcesRouteEnums.OSTOMY),
    ResourceEntry(R.string.peripheral_neuropathy_title, R.string.peripheral_neuropathy_body, ViewResourcesRouteEnums.PERIPHERALNEUROPATHY),
    ResourceEntry(R.string.symptom_management_title, R.string.symptom_management_body, ViewResourcesRouteEnums.SYMPTOMMANGERMENT)
)

/**
 * Lists the special consideration resources; the caller decides where each route and the back
 * arrow lead.
 */
@Composable
fun SpecialConsiderationsView(
    goBackNavigation: () -> Unit,
    navigation: (ViewResourcesRouteEnums) -> Unit,
    viewModel: SpecialConsiderationsViewModel
) {
    // SpecialConsiderationsViewModel is accepted where a BaseResourceViewModel is expected, so it
    // has to be a subtype of it; the hub sends the viewed event with the resolved library title.
    ResourceHubView(
        title = R.string.special_considerations_library,
        entries = specialConsiderationEntries,
        goBackNavigation = goBackNavigation,
        navigation = navigation,
        viewModel = viewModel
    )
}
