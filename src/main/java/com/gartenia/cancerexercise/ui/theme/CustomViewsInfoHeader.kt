/*
 * Composes MyInfoHeader with the value 0.5f and the localized header_text string, and takes no
 * parameters of its own.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R

object CustomViewsInfoHeader {
    @Composable
    operator fun invoke() {
        MyInfoHeader(0.5f, stringResource(id = R.string.header_text))
    }
}
