/*
 * Application entry point where Hilt builds the app's dependency graph.
 */
package com.gartenia.cancerexercise

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App: Hilt_App()
