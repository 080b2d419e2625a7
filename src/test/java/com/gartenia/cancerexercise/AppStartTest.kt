/*
 * Sets up the app's start for Robolectric tests and checks which screen a launch shows. appStart
 * builds a rule that goes outside the compose rule in a RuleChain. Before MainActivity exists, it
 * runs the caller's setup, starts the manifest's providers and binds AppDestroyedService.
 * saveOnboardedUser writes a user through the same repository the app uses and sets the
 * preferences, so the launch reaches the dashboard. Without a saved user, the welcome screen shows
 * instead.
 */
package com.gartenia.cancerexercise

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.ExercisePlan
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user who finished onboarding, saved as the app saves one, with the preference it sets. */
fun saveOnboardedUser(context: Context, name: String = "Ada") = runBlocking {
    // The database and repository come straight from the modules' provider functions, outside the
    // dependency graph the app injects.
    val db = DatabaseModule.provideDatabase(context)
    val users = RepositoryModule.provideUserRepository(
        DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
    )
    // planStartDate is three days before now, 3 × 24 × 3600 × 1000 = 259,200,000 ms, computed as a
    // Long.
    val user = UserModel(
        id = 0, age = 54, cancerStage = CancerStage.Two, cancerType = CancerType.Other, caregiver = false,
        daysExercisedForAerobic = 2, daysExercisedForStrength = 1, exercisePlan = ExercisePlan.Unspecified,
        gender = Gender.Unspecified, height = 170.0, heightUnit = "cm", name = name,
        planStartDate = Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L),
        programConfirmation = ProgramConfirmation.Denied, treatmentEndDate = null,
        treatmentFrequency = TreatmentFrequency.None, treatmentNextDate = null, treatmentType = TreatmentType.None,
        weight = 70.0, weightUnit = "kg", userId = "uuid-test", groupId = null
    )
    // last() collects the flow to its final emission. check fails the rule's setup unless that
    // emission is a Success, so no test runs without its user.
    check(users.saveUser(user).last() is DataResource.Success<*>)
    // The uuid preference matches the saved user's userId.
    PreferencesUtil(context).apply { uuid = "uuid-test"; userCreated = true }
}

/** Runs [before] (with the app's context) ahead of the activity, then the manifest's providers. */
fun appStart(before: (Context) -> Unit = {}): TestRule = object : ExternalResource() {
    // before runs first, so the data the app reads at start is in place before the providers start
    // and the service binds.
    override fun before() {
        val context: Context = ApplicationProvider.getApplicationContext()
        before(context)
        startManifestProviders(context)
        bindAppDestroyedService(context)
    }
}

@RunWith(RobolectricTestRunner::class)
class NewUserStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart()).around(compose)

    @Test
    fun newUserSeesWelcome() {
        // With no saved user, this welcome text appearing shows that the start led to onboarding.
        compose.waitForText(compose.activity.getString(R.string.cancer_exercise_exclamation))
    }
}

@RunWith(RobolectricTestRunner::class)
class SavedUserStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    @Test
    fun savedUserSeesDashboard() {
        compose.waitForText(compose.activity.getString(R.string.workout_title_aerobic))
        // Besides the dashboard title, the welcome text must not be on screen at all.
        assertTrue(compose.screenTexts().none { it == compose.activity.getString(R.string.cancer_exercise_exclamation) })
    }
}
