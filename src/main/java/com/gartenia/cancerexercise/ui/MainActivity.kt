/*
 * Hosts the Compose UI behind a splash screen that stays up until the view model's state stops
 * loading, then picks the start screen from that state. On start it binds to and starts
 * AppDestroyedService, which cancels alarms when the app's task is removed. It also sets app info
 * for event tracking, enables Firebase analytics collection and creates the notification channel.
 */
package com.gartenia.cancerexercise.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartenia.cancerexercise.services.AppDestroyedService
import com.gartenia.cancerexercise.ui.navigation.MainNavHost
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.datalayer.events.EventsUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val viewModel: MainActivityViewModel by viewModels()


    /**
     * Set by the connection callback, and mBound tracks whether the binding is live.
     */
    private var mService: AppDestroyedService? = null
    private var mBound: Boolean = false

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // This cast works because the service runs in this process and onBind returns a
            // LocalBinder.
            val binder = service as AppDestroyedService.LocalBinder
            mService = binder.service
            mBound = true
        }

        // Only clears the flag; mService keeps its last reference.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen = installSplashScreen()
        // The splash condition lambda reads this on every check, so when the collector updates it
        // the splash is dismissed.
        var shouldShowSplash = true
        //set App constants in the event handler
        EventsUtil.setAppInfo("15", "2.0")

        splashScreen.setKeepOnScreenCondition { shouldShowSplash }
        lifecycleScope.launch {
            // Collection stops and restarts as the activity leaves and re-enters the CREATED
            // state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect{ state ->
                    if (!state.isLoading) {
                        // For example, isLoading false with shouldShowOnBoarding true starts at
                        // WELCOME, and with false it starts at DASHBOARD.
                        val startDestination = if(state.shouldShowOnBoarding) "WELCOME" else "DASHBOARD"
                        // Runs on every emission that is not loading, replacing the whole
                        // composition each time.
                        setContent {
                            CancerExerciseTheme {
                                MainNavHost(startDestination = startDestination)
                            }
                        }
                    }
                    // Updated after setContent, so the splash clears only once content has been
                    // set.
                    shouldShowSplash = state.isLoading
                }
            }
        }

        lifecycleScope.launch {
            FirebaseAnalytics.getInstance(this@MainActivity).setAnalyticsCollectionEnabled(true)
            createNotificationChannel()
        }

        viewModel.loadData()
    }

    private fun createNotificationChannel() {
        // Creating a channel whose ID already exists does not change its importance, so repeating
        // this in each onCreate leaves user settings intact.
        val channel = NotificationChannel(
            "CANCER_EXERCISE_ID",
            "Cancer Exercise",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = "Cancer Exercise"
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
    }


    override fun onStart() {
        super.onStart()
        val intent = Intent(this, AppDestroyedService::class.java)
        bindService(
            intent, connection,
            Context.BIND_AUTO_CREATE
        )
        // Binding with BIND_AUTO_CREATE creates the service if needed, and startService also marks
        // it as started so it does not depend only on the binding.
        startService(intent)
    }


}
