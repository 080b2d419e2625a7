/*
 * Tests CurrentExerciseDataManager against a real Room database and the plan data read from
 * resources. Each test saves a user, and sometimes dated workouts, through the repositories the
 * manager itself receives. It then reads back the week summary the manager derives from the user's
 * plan start date, completed workouts and treatment dates. All dates are offsets from one clock
 * reading taken at construction, so the hour gaps the assertions rely on are exact.
 */
package com.gartenia.cancerexercise.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.ExercisePlan
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.hiltmodules.UseCaseModule
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrentExerciseDataManagerTest {

    /**
     * The manager takes the same userRepository and workoutRepository instances the tests write
     * through, so it reads what they save.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val db = DatabaseModule.provideDatabase(context)
    private val userRepository = RepositoryModule.provideUserRepository(
        DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
    )
    private val workoutRepository = RepositoryModule.provideUserWorkoutRepository(
        DatabaseModule.provideUserWorkoutDAO(db), CacheModule.provideUserWorkoutCache()
    )
    private val manager = CurrentExerciseDataManager(
        RepositoryModule.provideExerciserPlanRepository(context, CacheModule.provideExerciserPlanDataCache()),
        workoutRepository,
        userRepository,
        RepositoryModule.provideUserCheckinRepository(DatabaseModule.provideUserCheckinDAO(db), CacheModule.provideUserCheckinCache()),
        RepositoryModule.provideUserFatigueRepository(DatabaseModule.provideUserFatigueDAO(db), CacheModule.provideUserFatigueCache()),
        UseCaseModule.provideGetAllTreatmentDates(userRepository),
        context
    )
    private val hour = 3_600_000L
    /**
     * The clock is read once per test instance, so the 2-hour and 12-hour arithmetic below never
     * drifts between saving and asserting.
     */
    private val now = System.currentTimeMillis()
    /**
     * A plan start 72 hours back places "now" on day 4 of plan week 1.
     */
    private val user = UserModel(
        id = 0, age = 54, cancerStage = CancerStage.IDontKnow, cancerType = CancerType.Other, caregiver = false,
        daysExercisedForAerobic = 2, daysExercisedForStrength = 1, exercisePlan = ExercisePlan.Unspecified,
        gender = Gender.Unspecified, height = 170.0, heightUnit = "cm", name = "Ada",
        planStartDate = Date(now - 72 * hour), programConfirmation = ProgramConfirmation.Denied,
        treatmentEndDate = null, treatmentFrequency = TreatmentFrequency.None, treatmentNextDate = null,
        treatmentType = TreatmentType.None, weight = 70.5, weightUnit = "kg", userId = "uuid-1", groupId = null
    )

    /**
     * Each test opens the database at construction, so it is closed after every test.
     */
    @After
    fun closeDatabase() = db.close()

    @Test
    fun savedUsersCurrentWeekIsComputedFromThePlan() = runBlocking {
        userRepository.saveUser(user).last()
        // getUser with useCache = false reads the row back to learn the id the database assigned.
        val userId = (userRepository.getUser(useCache = false).last() as DataResource.Success).data.id
        // Plan week 1 holds aerobic d1, d2 and resistance r1, r2. Done in it: one aerobic workout
        // 2 hours ago and both resistance workouts.
        for ((type, hoursAgo) in listOf(WorkOutType.Resistance to 50L, WorkOutType.Resistance to 30L, WorkOutType.Aerobic to 2L)) {
            workoutRepository.saveUserWorkout(
                UserWorkoutModel(0, true, Date(now - hoursAgo * hour), false, 1, type, userId, 1, null, null)
            ).last()
        }

        val week = (manager.getExerciseWeekDataForUser(useCache = false).last() as DataResource.Success).data

        // The plan started 3 days ago, so both the plan week and the calendar week are 1.
        assertEquals(listOf(1, 1), listOf(week.planWeekNumber, week.calendarWeek))
        // One of two aerobic workouts is done and both resistance workouts are done.
        assertEquals(listOf(1, 2, 2, 2), listOf(week.aerobicExercisesDone, week.aerobicExercisesInWeek, week.resistanceExercisesDone, week.resistanceExercisesInWeek))
        // The aerobic box waits out the 12 hours since the last one; the resistance box offers its extra.
        assertEquals(listOf(false, true), listOf(week.canDoAnotherAerobicExercise, week.canDoAnotherResistanceExercise))
        // The last aerobic workout was 2 hours ago, and 12 − 2 = 10 hours remain, formatted as
        // "10".
        assertEquals(context.getString(R.string.next_aerobic_exercise_hours, "10"), week.nextAerobicExerciseText)
        assertEquals(context.getString(R.string.next_resistance_exercise_extra, "1"), week.nextResistanceExerciseText)
        assertEquals(listOf("d2", "r2"), listOf(week.nextAerobicExerciseId, week.nextResistanceExerciseId))
        // Congratulations show only for the resistance box, whose two workouts are complete.
        assertEquals(listOf(false, true), listOf(week.showAerobicCongrats, week.showResistanceCongrats))
    }

    @Test
    fun workoutsEveryOtherDayForThreeWeeksScoreWeekByWeekOfThePlan() = runBlocking {
        // The plan starts 21 days (504 hours) ago, so the three plan weeks end at hours 168, 336
        // and 504.
        val start = now - 21 * 24 * hour
        userRepository.saveUser(user.copy(planStartDate = Date(start))).last()
        val userId = (userRepository.getUser(useCache = false).last() as DataResource.Success).data.id
        // Weeks count from the plan start, not from the workout before.
        for (i in 0..10) {
            workoutRepository.saveUserWorkout(
                UserWorkoutModel(0, true, Date(start + (12 + 48 * i) * hour), false, 1, WorkOutType.Aerobic, userId, 1, null, null)
            ).last()
        }

        val week = (manager.getExerciseWeekDataForUser(useCache = false).last() as DataResource.Success).data

        // Weeks 1 and 2 bank 3.95 and 2.95 (and a bonus of 2), week 3 adds 3.93, less 0.01: plan week 2.
        assertEquals(12.82, week.finalScore, 0.01)
    }

    @Test
    fun aTreatmentYesterdayStillCountsAsInTreatment() = runBlocking {
        // The period after a treatment date lasts 216,000 seconds (two and a half days).
        userRepository.saveUser(user.copy(
            treatmentType = TreatmentType.InChemotherapy, treatmentFrequency = TreatmentFrequency.EveryWeek,
            treatmentNextDate = Date(now - 24 * hour), treatmentEndDate = Date(now + 24 * hour)
        )).last()

        // The treatment date was 24 hours (86,400 s) ago, well inside 216,000 s, and the end date
        // is still a day ahead.
        val week = (manager.getExerciseWeekDataForUser(useCache = false).last() as DataResource.Success).data

        assertTrue(week.inTreatmentPeriod)
    }
}
