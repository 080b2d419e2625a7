package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Full-screen preview: a whole phone screen with its system bars, for previews of a complete view.
 */
@Preview(name = "NEXUS_5",
    showSystemUi = true,
    showBackground = true,
    device = Devices.NEXUS_5
)
annotation class ExtendedPreview
