package com.gartenia.cancerexercise.ui.myinfo.height

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun HeightViewPreviewSurface() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Empty fields and zero numbers show the blank starting form; the callbacks do nothing
        // and the last always returns false, so the preview never reacts.
        HeightContent(
            HeightUIState.HeightSuccessState(
                feetTextFieldValue = TextFieldValue(""),
                inchesTextFieldValue = TextFieldValue(""),
                feetNumber = 0,
                inchesNumber = 0,
                progressBarValue = 2.0/9.0
            ),
            {},
            {},
            {},
            { false }
        )
    }
}
