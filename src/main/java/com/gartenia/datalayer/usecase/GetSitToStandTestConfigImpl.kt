/*
 * Works out the sit-to-stand test configuration: it reads the current user, then that user's
 * stored tests, and emits whether a test is needed and when the next notification should fire.
 * Error states from either repository pass through with their throwable and code, and Loading
 * states pass through with null data. Each user Success starts collecting that user's tests inside
 * the outer collector. Later user emissions therefore wait until that test flow completes.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.models.configs.SitToStandTestConfigModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import com.gartenia.datalayer.utils.DateUtil

import java.util.Calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSitToStandTestConfigImpl(
    private val userRepository: UserRepository,
    private val userTestRepository: UserTestRepository,
) : GetSitToStandTestConfig {

    /**
     * Cold flow: nothing reaches a repository until a caller collects the result.
     */
    override fun invoke(): Flow<DataResource<SitToStandTestConfigModel>> = flow {

        userRepository.getUser().collect {
            when (it) {
                is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                is DataResource.Loading -> emit(DataResource.Loading(null))
                is DataResource.Success -> getUserTestData(it.data.id).collect { config ->
                    emit(config)
                }
            }
        }
    }

    /**
     * Builds a cold flow only, so the tests repository is queried when invoke collects it, not
     * when this is called.
     */
    private suspend fun getUserTestData(userId: Int): Flow<DataResource<SitToStandTestConfigModel>> =
            flow {
                userTestRepository.getUserTestsForUser(userId).collect {
                    when (it) {
                        is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                        is DataResource.Loading -> emit(DataResource.Loading(null))
                        is DataResource.Success -> {

                            // Latest sit-to-stand test, or null if the user has none
                            val test = it.data.filter { it.testType == TestType.SitToStand }
                                .maxByOrNull { it.date }

                            // For example, if getFullWeeks reports 7 weeks since the latest test,
                            // this is true; 6 gives false.
                            val isRecalibration: Boolean = if (test != null) {
                                // True when there is no test, or when the latest test is more
                                // than six full weeks old. Because the latest test is used, a
                                // newer test resets this.
                                DateUtil.getFullWeeks(test.date, Calendar.getInstance().time) > 6
                            } else true
                            // Starts from the current time, which the branch below adjusts or
                            // replaces.
                            val calendar = Calendar.getInstance()

                            if (test != null) {
                                calendar.time = test.date
                                // Next test opens six weeks after the latest test, which may
                                // already be in the past.
                                calendar.add(Calendar.WEEK_OF_YEAR, 6)
                            } else {
                                // With no test on record, the notification is scheduled one hour
                                // from now.
                                calendar.add(Calendar.HOUR, 1)
                            }

                            // Epoch milliseconds of the computed notification time.
                            val date = calendar.time.time

                            // One config is emitted per tests Success, so each repository update
                            // recomputes both values.
                            emit(
                                DataResource.Success(
                                    SitToStandTestConfigModel(
                                        isTestNeeded = isRecalibration,
                                        dateForNextNotification = date
                                    )
                                )
                            )
                        }
                    }
                }
            }
}
