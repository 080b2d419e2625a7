/*
 * Runs the data layer's repositories and use cases under Robolectric with no UI. Each test builds
 * its repositories from the module provider functions, either on the Room database or on the raw
 * plan, exercise and stretch files. Results are taken from each flow's final emission. The tests
 * cover plan week lookup, exercise and stretch details, saving and deleting a complete workout
 * together with its Firestore event, when fitness tests fall due, and the merging of custom
 * exercise names with the built-in lists.
 */
package com.gartenia.datalayer

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cancerExercise.datalayer.R
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.startManifestProviders
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.hiltmodules.UseCaseModule
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Collected off the main thread, as the view models do.
    private fun <T> Flow<DataResource<T>>.result(): T = runBlocking(Dispatchers.Default) {
        // Any final resource other than Success fails the test, with the resource in the message.
        when (val resource = last()) {
            is DataResource.Success -> resource.data
            else -> throw AssertionError("Expected Success, got $resource")
        }
    }

    @Test
    fun exerciserPlanWeekIsFoundAndAWeekPastTheEndGivesTheLastWeek() {
        val plans = RepositoryModule.provideExerciserPlanRepository(context, CacheModule.provideExerciserPlanDataCache())
        val details = RepositoryModule.provideExerciseDetailsRepository(context, CacheModule.provideExerciseDetailsCache())
        // The number of weeks comes from the plan itself, so the checks hold whatever length the
        // raw plan has.
        val weekCount = plans.getAllExerciserPlans().result().weeks.size

        assertEquals(2, plans.getExerciserPlanForWeek(2).result().weekNumber)
        // Asking for week n + 5 of an n-week plan returns week n.
        val lastWeek = plans.getExerciserPlanForWeek(weekCount + 5).result()
        assertEquals(weekCount, lastWeek.weekNumber)

        // Every workout in the week's order exists, and each of its exercises has details.
        val aerobic = lastWeek.aerobicWorkouts.associateBy { it.id }
        val resistance = lastWeek.resistanceWorkouts.associateBy { it.id }
        assertTrue(lastWeek.order.any { it in aerobic } && lastWeek.order.any { it in resistance })
        lastWeek.order.forEach { id ->
            val exercises =
                aerobic[id]?.exercises ?: resistance.getValue(id).exercises
            // The detail's exerciseName equals the exercise id, which proves the lookup returns
            // the entry for that id.
            exercises.forEach { assertEquals(it.id, details.getExerciseDetail(it.id).result().exerciseName) }
        }
    }

    @Test
    fun exerciseAndStretchDetailsLoadFromTheRawFiles() {
        val exercises = RepositoryModule.provideExerciseDetailsRepository(context, CacheModule.provideExerciseDetailsCache())
        val squats = exercises.getExerciseDetail("squats").result()
        // The progression lists the three levels in order, from beginner up.
        assertEquals(
            listOf("Sit to Stand", "Sit to Stand, Arms Crossed", "Single Leg Sit to Stand"),
            squats.allExercisesInProgression.map { it.name }
        )
        assertEquals("Exercise - Sit to Stand Advanced", squats.advanced?.imageName)
        assertNotNull(exercises.getExerciseDetail("six_minute_walk_test").result().beginner)

        val stretches = RepositoryModule.provideStretchDetailsRepository(context, CacheModule.provideStretchDetailsCache())
        // The time is taken just before the first stretch lookup, so the measured span includes
        // loading the list.
        val asked = System.currentTimeMillis()
        val stretch = stretches.getStretchDetail("Knee to Chest").result()
        // The lookup loads the list under the key it holds itself: it must not wait out the 10 s timeout.
        assertTrue(System.currentTimeMillis() - asked < 5_000)
        assertEquals("Stretch - Knee to Chest", stretch.imageName)
        assertTrue(stretch.instructions.isNotEmpty())
    }

    @Test
    fun completeWorkoutIsSavedReadBackAndDeletedWithItsEvent() {
        // Starts the manifest's content providers, so a default Firebase app exists before
        // Firebase.firestore is used below.
        startManifestProviders(context)
        val db = DatabaseModule.provideDatabase(context)
        val workouts = RepositoryModule.provideUserWorkoutRepository(DatabaseModule.provideUserWorkoutDAO(db), CacheModule.provideUserWorkoutCache())
        val exercises = RepositoryModule.provideUserExerciseRepository(DatabaseModule.provideUserExerciseDAO(db), CacheModule.provideUserExerciseCache())
        val fatigue = RepositoryModule.provideUserFatigueRepository(DatabaseModule.provideUserFatigueDAO(db), CacheModule.provideUserFatigueCache())
        // The uuid set here is the prefix of the event document id, "uuid-1-<workout id>".
        val preferences = PreferencesUtil(context).apply { uuid = "uuid-1" }
        // Save, get and delete share the same three repositories, so each one sees the others'
        // writes.
        val save = UseCaseModule.provideSaveUserWorkoutWithExercises(workouts, exercises, fatigue, preferences)
        val get = UseCaseModule.provideGetUserWorkoutWithExercises(workouts, exercises, fatigue)
        val delete = UseCaseModule.provideDeleteCompleteUserWorkout(workouts, exercises, fatigue, preferences)

        val date = Date(1_700_000_000_000)
        val workout = UserWorkoutModel(
            id = 0, completed = true, date = date, hadTreatmentInLastTwoDays = false, planWeek = 1,
            workoutType = WorkOutType.Resistance, userId = 1, postWorkoutFatigueId = 0,
            intensity = ExerciseIntensity.Four, preWorkoutFatigueId = null
        )
        // The exercise's id and workoutId are 0 here. The save assigns both.
        val squats = UserExerciseModel(0, true, "", 0.0, 0.0, 1, 10, 2, "Sit to Stand", 0)
        // The save returns the new workout's id, which every later call uses.
        val id = save(CompleteUserWorkoutModel(workout, listOf(squats), UserFatigueModel(0, date, 3, 1))).result()

        val saved = get(id).result()
        assertEquals(WorkOutType.Resistance, saved.userWorkout.workoutType)
        // Copying only the generated id and the workout id into the expectation proves that every
        // other field survives the round trip.
        assertEquals(listOf(squats.copy(id = saved.userExercisesForWorkout.single().id, workoutId = id)), saved.userExercisesForWorkout)
        // The fatigue value 3 comes back as the pre-workout fatigue.
        assertEquals(3, saved.userPreWorkoutFatigueModel?.value)

        // EventsUtil writes the workout's event from a Task listener on the main thread.
        val event = Firebase.firestore.collection("Workout_Complete").document("uuid-1-$id")
        // Idling the main looper runs the pending listener that writes the event.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(event.get().result.exists())

        delete(id).result()
        // Once the workout is deleted, reading it back ends in Error rather than Success.
        assertTrue(runBlocking(Dispatchers.Default) { get(id).last() } is DataResource.Error)
        // Idling again runs the listener that removes the event document.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(event.get().result.exists())
    }

    @Test
    fun aFitnessTestFallsDueSixWeeksAfterTheLatestOfItsKind() {
        saveOnboardedUser(context)
        val db = DatabaseModule.provideDatabase(context)
        val users = RepositoryModule.provideUserRepository(
            DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
        )
        val tests = RepositoryModule.provideUserTestRepository(DatabaseModule.provideUserTestDAO(db), CacheModule.provideUserTestCache())
        val userId = users.getUser().result().id
        val day = 24 * 3600_000L
        // The recent tests are 3 days old, far short of the 42 days (six weeks) after which a test
        // falls due.
        val recent = System.currentTimeMillis() - 3 * day
        // Each kind was taken two months ago and again three days ago.
        for (type in listOf(TestType.SixMinuteWalk, TestType.SitToStand)) {
            for (date in listOf(System.currentTimeMillis() - 60 * day, recent)) {
                tests.saveUserTest(UserTestModel(0, true, Date(date), type, 10.0, userId, 1)).result()
            }
        }

        val walk = UseCaseModule.provideIsSixMinWalkTestUpdateNeeded(users, tests)().result()
        val sitToStand = UseCaseModule.provideIsThirtySecSitToStandUpdateNeeded(users, tests)().result()
        // For each test kind the latest of its two dates decides, so neither test is needed yet.
        assertEquals(listOf(false, false), listOf(walk.isTestNeeded, sitToStand.isTestNeeded))
        // Six weeks after the recent one, give or take an hour for a clock change.
        listOf(walk.dateForNextNotification, sitToStand.dateForNextNotification)
            .forEach { assertTrue(Math.abs(it - (recent + 42 * day)) <= 3600_000) }
    }

    @Test
    fun customExerciseNameIsListedForItsWorkoutTypeBesideTheBuiltInNames() {
        val db = DatabaseModule.provideDatabase(context)
        val names = RepositoryModule.provideUserCustomExerciseNameRepository(
            context, DatabaseModule.provideUserCustomExerciseNameRepository(db), CacheModule.provideUserCustomExerciseNameCache()
        )
        // The custom name is stored with the Resistance type only.
        names.saveUserCustomExerciseName(UserCustomExerciseNameModel(0, "Kettlebell Swing", WorkOutType.Resistance)).result()

        val builtIn = { array: Int -> context.resources.getStringArray(array).toList() }
        assertEquals(
            listOf("Kettlebell Swing") + builtIn(R.array.resistance_exercise_name_list),
            names.getUserCustomExerciseNamesForWorkoutType(WorkOutType.Resistance).result().map { it.name }
        )
        assertEquals(
            builtIn(R.array.aerobic_exercise_name_list),
            names.getUserCustomExerciseNamesForWorkoutType(WorkOutType.Aerobic).result().map { it.name }
        )
    }
}
