/*
 * Saves a full user through the user repository, closes the database and checks that its file
 * exists. It then opens a new database object on the same file and reads the user back with the
 * cache bypassed. Every field, including three distinct dates and a group id, must match apart
 * from the generated id.
 */
package com.gartenia.datalayer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns the repository together with its database, so the test can close the database before
     * reopening it.
     */
    private fun userRepository() = DatabaseModule.provideDatabase(context).let { db ->
        RepositoryModule.provideUserRepository(
            DatabaseModule.provideUserDAO(db),
            CacheModule.provideUserCache(),
            CacheModule.provideOnboardingCache()
        ) to db
    }

    @Test
    fun savedUserIsReadBackFromTheDatabaseFile() = runBlocking {
        val (repository, db) = userRepository()
        val user = UserModel(
            id = 0, age = 54, cancerStage = CancerStage.IDontKnow, cancerType = CancerType.Other, caregiver = false,
            daysExercisedForAerobic = 2, daysExercisedForStrength = 1, exercisePlan = ExercisePlan.Unspecified,
            gender = Gender.Unspecified, height = 170.0, heightUnit = "cm", name = "Ada",
            planStartDate = Date(1_700_000_000_000), programConfirmation = ProgramConfirmation.Denied,
            treatmentEndDate = Date(1_710_000_000_000), treatmentFrequency = TreatmentFrequency.None,
            treatmentNextDate = Date(1_720_000_000_000), treatmentType = TreatmentType.None, weight = 70.5,
            weightUnit = "kg", userId = "uuid-1", groupId = "G1"
        )
        // The save's final emission is Success once the row is written.
        assertTrue(repository.saveUser(user).last() is DataResource.Success)
        // Closing releases the database file before the existence check and the second open.
        db.close()
        assertTrue(context.getDatabasePath("cancer_exercise_user_db").exists())

        // A new database object reopens the same file, as the next start of the app would.
        val (reopened, _) = userRepository()
        // useCache = false skips the cache, so the user comes from the reopened file and not from
        // memory.
        val saved = (reopened.getUser(useCache = false).last() as DataResource.Success).data
        // Only the generated id is copied over, so the three dates, the enums and the group id
        // must all round-trip exactly.
        assertEquals(user.copy(id = saved.id), saved)
    }
}
