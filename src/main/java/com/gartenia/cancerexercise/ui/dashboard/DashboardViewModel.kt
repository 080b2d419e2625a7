/*
 * Builds the dashboard screen state from the signed-in user, the user's exercise week data, the
 * vitals configuration and two fitness-test configurations, and publishes it as a StateFlow.
 * loadData loads the user first, then combines the week data with the vitals config, works out
 * which tests are still needed, and rebuilds the whole state through createUIModel. User actions
 * such as starting an exercise, rating fatigue or answering a check-in change private flags, then
 * rebuild the state; navigation requests go out as one-off events. Every rebuild reads the same
 * private fields, so each action must set its flags before calling createUIModel.
 */
package com.gartenia.cancerexercise.ui.dashboard

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.cancerexercise.managers.CurrentExerciseDataManagerInterface
import com.gartenia.cancerexercise.ui.exercise.ExerciseType
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CheckinResponseValue
import com.gartenia.datalayer.events.EventsUtil
import com.gartenia.datalayer.models.UserCheckInModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig
import com.gartenia.datalayer.usecase.GetVitalsConfig
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val currentExerciseDataManager: CurrentExerciseDataManagerInterface,
    private val checkinRepository: UserCheckinRepository,
    private val fatigueRepository: UserFatigueRepository,
    private val isSixMinWalkedUpdateNeeded: GetSixMinWalkTestConfig,
    private val getSitToStandTestConfig: GetSitToStandTestConfig,
    private val getVitalsConfig: GetVitalsConfig,
    private val preferencesUtil: PreferencesUtil
) : ViewModel() {

    /**
     * Set only by a Success from the user repository in loadData; while null, fatigue and check-in
     * answers are not saved and the week data stage never starts.
     */
    private var user: UserModel? = null

    private val _uiState = MutableStateFlow(DashboardUIState())
    val uiState : StateFlow<DashboardUIState> = _uiState.asStateFlow()

    /**
     * Default MutableSharedFlow settings keep no replay, so a navigation event emitted while
     * nothing is collecting is dropped rather than queued.
     */
    private val _events = MutableSharedFlow<DashboardEvents>()
    val events : SharedFlow<DashboardEvents> = _events.asSharedFlow()

    /**
     * Chosen by the request methods and cleared by closeFatigueModal; receiveFatigueInput uses it
     * to pick which exercise event to send, and sends none while it is null.
     */
    private var requestedExerciseToStart: ExerciseType? = null
    private var nextExerciseId: String? = null
    /**
     * Passed on in navigation events; it keeps the value 1 until week data arrives, and is then
     * replaced by the plan week number.
     */
    private var week = 1
    private var exerciseWeekDataModel: ExerciseWeekDataForUserModel? = null

    /**
     * The test flags start as true and keep that value until determineToShowTimeTestData has set
     * them from the test configs.
     */
    private var showTestSection = true
    private var sixMinWalkNeeded = true
    private var thirtySecSitToStandNeeded = true

    private var showFatigueModal = false
    private var showBreathingStretchingModal = false

    private var showVitalsTile = true

    /**
     * Becomes false when the header timer finishes, which hides the header message until resetData
     * sets it back to true.
     */
    private var shouldShowNotificationHeader = true

    private var notificationHeaderTimer: CountDownTimer? = null

    /**
     * Runs in two stages. The second stage starts only after the user flow has completed, because
     * collect suspends until then.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            resetData()

            // Loading and Error emissions update only the loading and error flags, while Success
            // keeps the last user it receives.
            userRepository.getUser().collect {
                when(it) {
                    is DataResource.Error -> { _uiState.update { it.copy(isLoading = false, showErrorLoadingUser = true) } }
                    is DataResource.Loading -> { _uiState.update { it.copy(isLoading = true, showErrorLoadingUser = false) } }
                    is DataResource.Success -> user = it.data
                }
            }

            if (user != null) {
                // Pairs the latest week data with the latest vitals config, so a new emission from
                // either flow rebuilds the dashboard.
                combine(
                    currentExerciseDataManager.getExerciseWeekDataForUser(),
                    getVitalsConfig()
                    ) { data, vitalsConfig ->
                    data to vitalsConfig

                }.collect {
                    val data = it.first
                    val vitalsConfig = it.second
                    // Data is applied only when both values are Success. Loading is checked before
                    // Error, so one Error and one Loading still show the loading state, and one
                    // Success with one Loading also shows loading.
                    if (data is DataResource.Success && vitalsConfig is DataResource.Success) {
                        exerciseWeekDataModel = data.data
                        week = data.data.planWeekNumber
                        showVitalsTile = vitalsConfig.data.showVitalsTile
                        // This step must finish before createUIModel, because the time-to-test
                        // tile and the header message both read the test flags it sets.
                        determineToShowTimeTestData()
                        createUIModel()
                    }
                    else if (data is DataResource.Loading || vitalsConfig is DataResource.Loading) { _uiState.update { it.copy(isLoading = true, showErrorLoadingUser = false) } }
                    else if (data is DataResource.Error || vitalsConfig is DataResource.Error) { _uiState.update { it.copy(isLoading = false, showErrorLoadingUser = true) } }
                }
            }
        }
    }

    /**
     * Called at the start of every load, so each reload shows the header again for a full timer
     * period.
     */
    private suspend fun resetData() {
        shouldShowNotificationHeader = true

        // Cancels the previous timer before a new one replaces it, so an older timer cannot hide
        // the header early after a reload.
        if(notificationHeaderTimer != null) {
            notificationHeaderTimer!!.cancel()
        }

        createNotificationHeaderTimer()
    }

    /**
     * Clearing the requested exercise means a fatigue answer that comes later cannot start
     * navigation.
     */
    fun closeFatigueModal() {
        viewModelScope.launch(Dispatchers.Default) {
            requestedExerciseToStart = null
            showFatigueModal = false

            createUIModel()
        }
    }

    fun requestStartAerobicExercise(nextExerciseId: String) {
        // The id is stored at once on the calling thread, before the coroutine sets the exercise
        // type and opens the fatigue modal.
        this.nextExerciseId = nextExerciseId

        viewModelScope.launch(Dispatchers.Default) {
            requestedExerciseToStart = ExerciseType.Aerobic
            showFatigueModal = true

            createUIModel()
        }
    }

    fun requestStartResistanceExercise(nextExerciseId: String) {
        this.nextExerciseId = nextExerciseId

        viewModelScope.launch(Dispatchers.Default) {
            requestedExerciseToStart = ExerciseType.Resistance
            showFatigueModal = true

            createUIModel()
        }
    }

    /**
     * Saves the rating, closes the fatigue modal, and then either shows the stretching and
     * breathing modal or asks to navigate to the requested exercise.
     */
    fun receiveFatigueInput(value: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // Stays 0 when there is no user or when the save never emits Success, and that 0 is
            // then passed on in the navigation event.
            var preExerciseFatigueId = 0

            if (user != null) {
                val date = Calendar.getInstance().time
                val userID = user!!.id
                // The record is built with id 0; the id used is the one the repository emits on
                // Success.
                val fatigueModel = UserFatigueModel(0, date, value, userID)
                fatigueRepository.saveUserFatigue(fatigueModel).collect {
                    if (it is DataResource.Success) {
                        preExerciseFatigueId = it.data
                    }
                }
            }

            showFatigueModal = false
            // A rating of 7 or more shows the stretching modal and skips navigation. For example,
            // 7 opens the modal, while 6 goes straight on to the exercise.
            showBreathingStretchingModal = value >= 7

            // Sent for every rating, whether or not the stretching modal is shown.
            EventsUtil.sendStretchSuggested(value, preferencesUtil.uuid)

            // The UI rebuild runs in its own coroutine, so the event emission below does not wait
            // for it.
            viewModelScope.launch(Dispatchers.Default) {
                createUIModel()
            }

            if (!showBreathingStretchingModal) {
                viewModelScope.launch(Dispatchers.Default) {
                    val nextExId = nextExerciseId

                    if (nextExId != null) {
                        // Leaves the coroutine without sending an event when no exercise type was
                        // requested.
                        when (requestedExerciseToStart ?: return@launch) {
                            ExerciseType.Aerobic -> {
                                var progress = "1/2"
                                if (exerciseWeekDataModel != null) {
                                    // Shows the session about to start against the weekly target.
                                    // For example, 1 done out of 3 gives "2/3". Without week data
                                    // it falls back to "1/2".
                                    progress = "${exerciseWeekDataModel!!.aerobicExercisesDone + 1}/${exerciseWeekDataModel!!.aerobicExercisesInWeek}"
                                }
                                _events.emit(
                                    DashboardEvents.GoToAerobicExercise(
                                        nextExId,
                                        week,
                                        progress,
                                        preExerciseFatigueId
                                    )
                                )
                            }
                            ExerciseType.Resistance -> {
                                var progress = "1/2"
                                if (exerciseWeekDataModel != null) {
                                    // Worked the same way as the aerobic case, using the
                                    // resistance counts: 0 done out of 2 gives "1/2".
                                    progress = "${exerciseWeekDataModel!!.resistanceExercisesDone + 1}/${exerciseWeekDataModel!!.resistanceExercisesInWeek}"
                                }
                                _events.emit(
                                    DashboardEvents.GoToResistanceExercise(
                                        nextExId,
                                        week,
                                        progress,
                                        preExerciseFatigueId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun dismissStretchingBreathingModal() {
        viewModelScope.launch(Dispatchers.Default) {
            showBreathingStretchingModal = false
            createUIModel()
        }
    }

    /**
     * Replaces the whole state on each call instead of copying it, so every tile is rebuilt from
     * the current private fields.
     */
    private suspend fun createUIModel() {
        if (exerciseWeekDataModel != null) {
            // The resource plan and perceived exertion tiles show only in plan week 1.
            val isFirstWeek = (exerciseWeekDataModel!!.planWeekNumber == 1)
            _uiState.update {
                DashboardUIState(
                    isLoading = false,
                    showErrorLoadingUser = false,
                    showFatigueModal = showFatigueModal,
                    showStretchingBreathingModal = showBreathingStretchingModal,
                    timeToTestSectionUIModel =createTimeToTestSectionModel(),
                    exerciseWeekUIModel = createExerciseTileUIModel(exerciseWeekDataModel!!),
                    headerMessageUIModel = createHeaderNotificationUIModel(exerciseWeekDataModel!!),
                    planMessageUIModel = createPlanMessageUIModel(exerciseWeekDataModel!!),
                    showResourcePlanTile = isFirstWeek,
                    showRatingOrPerceivedExertion = isFirstWeek,
                    checkinUIModel = createCheckinUIModel(exerciseWeekDataModel!!),
                    showTreatmentCheckingTile = exerciseWeekDataModel!!.inTreatmentPeriod,
                    showVitalsTile = showVitalsTile
                )
            }
        } else {
            // An action that arrives before any week data has loaded runs a full reload, which
            // also restarts the header timer, instead of building a state.
            loadData()
        }
    }

    /**
     * Asks both test configs at the same time and waits for both answers. A test counts as needed
     * when its config emits no Success, for example when it only errors.
     */
    private suspend fun determineToShowTimeTestData() {
        val getThirtySecSitToStandRequest = viewModelScope.async(Dispatchers.Default) {
            var isTestNeeded = true
            getSitToStandTestConfig().collect {
                when (it) {
                    is DataResource.Error -> {}
                    is DataResource.Loading -> {}
                    is DataResource.Success -> { isTestNeeded = it.data.isTestNeeded }
                }
            }
            isTestNeeded
        }

        // Runs at the same time as the sit-to-stand request, and its Deferred is awaited in the
        // also block below.
        viewModelScope.async(Dispatchers.Default) {
            var isTestNeeded = true

            isSixMinWalkedUpdateNeeded().collect {
                when (it) {
                    is DataResource.Error -> {}
                    is DataResource.Loading -> {}
                    is DataResource.Success -> { isTestNeeded = it.data.isTestNeeded }
                }
            }

            isTestNeeded
        }.also {
            getThirtySecSitToStandRequest.start()
            it.start()

            // Both awaits must finish before the flags are read, so the section flag below always
            // uses fresh values.
            thirtySecSitToStandNeeded = getThirtySecSitToStandRequest.await()
            sixMinWalkNeeded = it.await()
        }

        // The time-to-test section is shown while at least one of the two tests is still needed.
        showTestSection = (sixMinWalkNeeded || thirtySecSitToStandNeeded)
    }

    private fun createTimeToTestSectionModel(): TimeToTestSectionUIModel {
        return TimeToTestSectionUIModel(
            showTimeToTestSection =  showTestSection,
            enableSixMinWalkButton = sixMinWalkNeeded,
            enabledThirtySecSitToStandButton = thirtySecSitToStandNeeded
        )
    }

    /**
     * Copies the week data into the tile model field by field and always marks the week tile as
     * shown.
     */
    private fun createExerciseTileUIModel(exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel): ExerciseWeekUIModel {
        return ExerciseWeekUIModel(
            showExerciseWeek = true,
            calendarWeek = exerciseWeekDataForUserModel.calendarWeek,
            aerobicExercisesDone = exerciseWeekDataForUserModel.aerobicExercisesDone,
            aerobicExercisesInWeek = exerciseWeekDataForUserModel.aerobicExercisesInWeek,
            resistanceExercisesDone = exerciseWeekDataForUserModel.resistanceExercisesDone,
            resistanceExercisesInWeek = exerciseWeekDataForUserModel.resistanceExercisesInWeek,
            canDoAnotherAerobicExercise = exerciseWeekDataForUserModel.canDoAnotherAerobicExercise,
            canDoAnotherResistanceExercise = exerciseWeekDataForUserModel.canDoAnotherResistanceExercise,
            nextAerobicExerciseText = exerciseWeekDataForUserModel.nextAerobicExerciseText,
            nextResistanceExerciseText = exerciseWeekDataForUserModel.nextResistanceExerciseText,
            showAerobicCongrats = exerciseWeekDataForUserModel.showAerobicCongrats,
            showResistanceCongrats = exerciseWeekDataForUserModel.showResistanceCongrats,
            showStartAerobicExtra = exerciseWeekDataForUserModel.showStartAerobicExtra,
            showStartResistanceExtra = exerciseWeekDataForUserModel.showStartResistanceExtra,
            nextAerobicExerciseId = exerciseWeekDataForUserModel.nextAerobicExerciseId,
            nextResistanceExerciseId = exerciseWeekDataForUserModel.nextResistanceExerciseId
        )
    }

    /**
     * The header message depends on whether a check-in is needed, on the treatment period and on
     * the two test flags. It shows only when the message is not empty and the header timer has not
     * finished yet.
     */
    private fun createHeaderNotificationUIModel(exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel): HeaderMessageUIModel {
        val message = EncouragementManager.getDashboardHeaderMessage(
            checkinRequired = exerciseWeekDataForUserModel.checkinRequired,
            inTreatmentPeriod = exerciseWeekDataForUserModel.inTreatmentPeriod,
            sixMinWalkTestNeeded = sixMinWalkNeeded,
            thirtySecondSitStandNeeded = thirtySecSitToStandNeeded
        )

        return HeaderMessageUIModel(
            shouldShow = (shouldShowNotificationHeader && message.isNotEmpty()),
            message = message
        )
    }

    /**
     * CountDownTimer is created and started on the main thread. Its callbacks then run there, so
     * onFinish starts a Default-dispatcher coroutine for the rebuild.
     */
    private suspend fun createNotificationHeaderTimer() {
        withContext(Dispatchers.Main) {
            // The tick interval equals the total duration, so onTick does nothing and only
            // onFinish matters.
            notificationHeaderTimer = object : CountDownTimer(
                NOTIFICATION_HEADER_TIMER_DURATION,
                NOTIFICATION_HEADER_TIMER_DURATION
            ) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    shouldShowNotificationHeader = false

                    viewModelScope.launch(Dispatchers.Default) {
                        createUIModel()
                    }
                }
            }.start()
        }
    }

    private fun createPlanMessageUIModel(exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel): PlanMessageUIModel {
        // The first value of the returned pair becomes the title and the second becomes the
        // message.
        val messageSet = EncouragementManager.getPrimaryDashboardMessage(exerciseWeekDataForUserModel)

        return PlanMessageUIModel(
            title = messageSet.first,
            message = messageSet.second
        )
    }

    private fun createCheckinUIModel(exerciseWeekDataForUserModel: ExerciseWeekDataForUserModel): CheckinUIModel {
        return CheckinUIModel(
            showCheckin = exerciseWeekDataForUserModel.checkinRequired,
            planWeekNumber = exerciseWeekDataForUserModel.planWeekNumber.toString()
        )
    }

    /**
     * The answer is saved only when a user is loaded. Error and Loading are ignored, so a failed
     * save leaves the dashboard unchanged.
     */
    fun checkinResponse(checkinValue: CheckinResponseValue) {
        viewModelScope.launch(Dispatchers.Default) {

            if (user != null) {
                val date = Calendar.getInstance().time
                val userID = user!!.id
                val checkinModel = UserCheckInModel(0, date, checkinValue, userID)

                checkinRepository.saveUserCheckin(checkinModel).collect {
                    when (it) {
                        is DataResource.Error -> {}
                        is DataResource.Loading -> {}
                        is DataResource.Success -> {
                            // A successful save reloads the whole dashboard, so the check-in tile
                            // can reflect the new data; this also shows the header message again.
                            loadData()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The header timer length in milliseconds: 10000 ms, so the header message hides itself
         * after 10 seconds.
         */
        private const val NOTIFICATION_HEADER_TIMER_DURATION = 10000L
    }

}
