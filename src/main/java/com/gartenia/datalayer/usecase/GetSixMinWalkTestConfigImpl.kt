/*
 * Builds the six-minute-walk test config by chaining two flows: the current user, then that user's
 * tests. Error and Loading from either source are re-emitted as new Error and Loading wrappers.
 * Only a user Success starts the test lookup, using the user's id. Each Success of the test list
 * yields one config from the newest SixMinuteWalk test: whether to show the test, and when to
 * remind.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.models.configs.SixMinWalkTestConfigModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import com.gartenia.datalayer.utils.DateUtil
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSixMinWalkTestConfigImpl(
    private val userRepository: UserRepository,
    private val userTestRepository: UserTestRepository
) : GetSixMinWalkTestConfig {
    override fun invoke(): Flow<DataResource<SixMinWalkTestConfigModel>> = flow {
        // The test flow is collected inside this collector, so a later user emission is handled
        // only after the test flow for the previous one completes.
        userRepository.getUser().collect {
            when (it) {
                is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> getUserTestData(it.data.id).collect { value -> emit(value) }
            }
        }
    }


    /**
     * Each emission of the user's tests maps to exactly one emission here. The list is filtered to
     * six-minute walks before the newest is picked, so other test types never affect the result.
     */
    internal suspend fun getUserTestData(userId: Int) = flow {
        userTestRepository.getUserTestsForUser(userId).collect {
            when (it) {
                is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> {
                    val sixMinWalks = it.data.filter { test -> test.testType == TestType.SixMinuteWalk }
                    // maxByOrNull gives null for an empty list, which sends both values below to
                    // their fallbacks.
                    val latest = sixMinWalks.maxByOrNull { test -> test.date }
                    val now = Calendar.getInstance().time
                    // Shown when the latest walk test is more than 6 full weeks old. For
                    // example, 7 weeks gives true and exactly 6 gives false. With no walk tests at
                    // all it is true.
                    val shouldShowSixMinWalk = latest?.let { date ->
                        val weeks = DateUtil.getFullWeeks(date.date, now)
                        weeks > 6
                    } ?: true

                    // Epoch millis six weeks after the latest walk test, or one hour from now
                    // when there is none.
                    val nextReminder = latest?.let { test ->
                        val calendar = Calendar.getInstance()
                        calendar.time = test.date
                        // Example: a test taken on a Monday at 10:00 gives a reminder six weeks
                        // later, on a Monday at 10:00.
                        calendar.add(Calendar.WEEK_OF_YEAR, 6)
                        calendar.time.time
                    } ?: let {
                        val calendar = Calendar.getInstance()
                        // The fallback is based on the current time, so each emission with no walk
                        // tests moves the reminder forward.
                        calendar.add(Calendar.HOUR, 1)
                        calendar.time.time
                    }

                    emit(DataResource.Success(SixMinWalkTestConfigModel(shouldShowSixMinWalk, nextReminder)))
                }
            }

        }
    }
}
