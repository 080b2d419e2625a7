/*
 * Builds the progress screen's state by loading the current user, that user's fitness tests and
 * all vitals, then turning them into chart tab data published through a state flow. loadData
 * starts the chain on a background dispatcher. In each repository flow, Error and Loading
 * emissions push Failed or Loading, while Success appends to shared lists that are then sorted by
 * date. Once both flows complete, parseTestData builds four TabData values in two concurrent async
 * blocks, and createUIModel wraps them with the selected tab into a Success state. setSelectedTab
 * only swaps the stored tab and re-emits from the cached tab data.
 */
package com.gartenia.cancerexercise.ui.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gartenia.cancerexercise.R
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.models.UserVitalsModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userTestRepository: UserTestRepository,
    private val userVitalsRepository: UserVitalsRepository,
) : ViewModel() {
    /**
     * Starts as Loading so collectors have a state to show before loadData emits anything.
     */
    private val _uiState = MutableStateFlow<ProgressUIState>(ProgressUIState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Survives reloads because resetData leaves it alone, and createUIModel copies it into every
     * Success state.
     */
    private var selectedTabIndex: ProgressTab = ProgressTab.SixMinWalk

    /**
     * Both lists are appended to by the Success branches and read by parseTestData, all on
     * Dispatchers.Default coroutines.
     */
    private val userTestDataList = mutableListOf<UserTestModel>()
    private val userVitalsDataList = mutableListOf<UserVitalsModel>()

    /**
     * These stay null until parseTestData assigns them, and a null value is passed straight into
     * the Success state.
     */
    private var walkTabData: TabData? = null
    private var sitStandTabData: TabData? = null
    private var waistMeasurementData: TabData? = null
    private var bloodPressureData: TabData? = null

    /**
     * Each call launches a new coroutine. Because getUserTestData suspends while it collects the
     * test and vitals flows, the user flow's next emission is not handled until that whole chain,
     * including parsing, has finished.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.Default) {
            // Needed because the Success branches use addAll, so a reload would otherwise add
            // every row a second time.
            resetData()

            userRepository.getUser().collect { resource ->
                when (resource) {
                    is DataResource.Error -> {
                        _uiState.emit(ProgressUIState.Failed)
                    }
                    is DataResource.Loading -> {
                        _uiState.emit(ProgressUIState.Loading)
                    }
                    is DataResource.Success -> {
                        getUserTestData(userId = resource.data.id)
                    }
                }
            }
        }
    }

    private fun resetData() {
        userTestDataList.clear()
        userVitalsDataList.clear()

        walkTabData = null
        sitStandTabData = null
    }

    private suspend fun getUserTestData(userId: Int) {
        userTestRepository.getUserTestsForUser(
            userId,
        ).collect { resource ->
            when (resource) {
                is DataResource.Error -> {
                    _uiState.emit(ProgressUIState.Failed)
                }
                is DataResource.Loading -> {
                    _uiState.emit(ProgressUIState.Loading)
                }
                is DataResource.Success -> {
                    userTestDataList.addAll(resource.data)

                    // The list is sorted oldest first, so the later takeLast calls keep the most
                    // recent results.
                    if (userTestDataList.size > 1) {
                        userTestDataList.sortBy { it.date }
                    }
                }
            }
        }

        // This runs only after the test flow completes, because collect suspends until its flow
        // ends.
        userVitalsRepository.getAllVitals().collect { resource ->
            when (resource) {
                is DataResource.Error -> {
                    _uiState.emit(ProgressUIState.Failed)
                }
                is DataResource.Loading -> {
                    _uiState.emit(ProgressUIState.Loading)
                }
                is DataResource.Success -> {
                    userVitalsDataList.addAll(resource.data)

                    if (userVitalsDataList.size > 1) {
                        userVitalsDataList.sortBy { it.date }
                    }
                }
            }
        }

        // This is reached only when both flows have completed; a flow that never ends would keep
        // parsing from ever starting.
        parseTestData()
    }

    private suspend fun parseTestData() {
        val sitStandResults = arrayListOf<ProgressLineData>()
        // Each maximum starts at 0.0, so an empty list, or one with only values of zero or below,
        // yields a maxResult of 0.0.
        var maxSitStandResult = 0.0

        val walkResults = arrayListOf<ProgressLineData>()
        var maxWalkResult = 0.0

        val waistResults = arrayListOf<ProgressLineData>()
        var maxWaistResult = 0.0

        val bloodPressureResults = arrayListOf<ProgressLineData>()
        var maxBloodPressureResult = 0.0

        // The two async blocks run in parallel. Each one reads a different list and writes its own
        // locals and tab fields.
        val testDataAsync = viewModelScope.async(Dispatchers.Default) {
            userTestDataList.forEach { testData ->
                when (testData.testType) {
                    // Only these two test types add chart points.
                    TestType.SitToStand -> {
                        val data = getProgressLineDataFromUserTestModel(testData)
                        if (data.dataPointValue > maxSitStandResult) {
                            maxSitStandResult = data.dataPointValue
                        }
                        sitStandResults.add(data)
                    }
                    TestType.SixMinuteWalk -> {
                        val data = getProgressLineDataFromUserTestModel(testData)
                        if (data.dataPointValue > maxWalkResult) {
                            maxWalkResult = data.dataPointValue
                        }
                        walkResults.add(data)
                    }
                }
            }

            // maxResult is taken over all results, but only the last five points are kept. For
            // example, with seven sit-stand results where the first scored 14 and the rest scored
            // under 10, maxResult is still 14 although none of the shown bars reaches it.
            sitStandTabData = TabData(
                maxResult = maxSitStandResult,
                lineDataList = sitStandResults.takeLast(n = MAX_NUMBER_OF_BARS).toPersistentList(),
                numberOfBars = MAX_NUMBER_OF_BARS,
                displayUnitResId = R.string.blank,
                imageResId = R.drawable.sit_to_stand
            )

            walkTabData = TabData(
                maxResult = maxWalkResult,
                lineDataList = walkResults.takeLast(n = MAX_NUMBER_OF_BARS).toPersistentList(),
                numberOfBars = MAX_NUMBER_OF_BARS,
                displayUnitResId = R.string.blank,
                imageResId = R.drawable.warm_up_cool_down
            )
        }

        // Each vitals record yields exactly one waist point and one blood pressure point.
        val vitalsDataAsync = viewModelScope.async(Dispatchers.Default) {
            userVitalsDataList.forEach { vitalsData ->

                val data = getProgressLineDataForWaistMeasurement(vitalsData)
                if (data.dataPointValue > maxWaistResult) {
                    maxWaistResult = data.dataPointValue
                }

                waistResults.add(data)

                // This local shadows the bloodPressureData field. The field itself is set only
                // after the loop ends.
                val bloodPressureData = getProgressLineDataForBloodPressure(vitalsData)
                // Diastolic is the bar value and systolic is the background value. The maximum
                // covers both, so a reading of 120/80 gives a bar of 80 and raises the maximum to
                // at least 120.
                if (bloodPressureData.dataPointValue > maxBloodPressureResult) {
                    maxBloodPressureResult = bloodPressureData.dataPointValue
                }

                val backGroundDataPointValue = bloodPressureData.backGroundDataPointValue
                if (backGroundDataPointValue != null && backGroundDataPointValue > maxBloodPressureResult) {
                    maxBloodPressureResult = backGroundDataPointValue
                }

                bloodPressureResults.add(bloodPressureData)

            }

            waistMeasurementData = TabData(
                maxResult = maxWaistResult,
                lineDataList = waistResults.takeLast(n = MAX_NUMBER_OF_BARS_VITALS).toPersistentList(),
                numberOfBars = MAX_NUMBER_OF_BARS_VITALS,
                displayUnitResId = R.string.blank,
                imageResId = null
            )

            // This assigns the property; the loop's local of the same name is out of scope here.
            bloodPressureData = TabData(
                maxResult = maxBloodPressureResult,
                lineDataList = bloodPressureResults.takeLast(n = MAX_NUMBER_OF_BARS_VITALS).toPersistentList(),
                numberOfBars = MAX_NUMBER_OF_BARS_VITALS,
                displayUnitResId = R.string.blank,
                imageResId = null
            )
        }

        // Both blocks must finish before createUIModel runs so the Success state holds all four
        // tabs. Any exception thrown inside a block is rethrown by its await.
        testDataAsync.await()
        vitalsDataAsync.await()

        createUIModel()
    }

    /**
     * Extracts the stats for the test
     */
    private fun getProgressLineDataFromUserTestModel(
        userTestModel: UserTestModel
    ): ProgressLineData {
        // The test value is passed through without any unit conversion.
        return ProgressLineData(
            dataPointValue = userTestModel.value,
            datePoint = convertTreatmentDateToDisplayString(date = userTestModel.date),
            backGroundDataPointValue = null
        )
    }

    private fun getProgressLineDataForWaistMeasurement(
        userVitalsModel: UserVitalsModel
    ): ProgressLineData {
        return ProgressLineData(
            dataPointValue = userVitalsModel.waistMeasurement,
            datePoint = convertTreatmentDateToDisplayString(date = userVitalsModel.date),
            backGroundDataPointValue = null
        )
    }

    private fun getProgressLineDataForBloodPressure(
        userVitalsModel: UserVitalsModel
    ): ProgressLineData {
        return ProgressLineData(
            dataPointValue = userVitalsModel.bloodPressureModel.diastolicValue.toDouble(),
            datePoint = convertTreatmentDateToDisplayString(date = userVitalsModel.date),
            backGroundDataPointValue = userVitalsModel.bloodPressureModel.systolicValue.toDouble()
        )
    }

    /**
     * The Success state is built from whatever is in the tab fields at the moment of the call, so
     * it does not wait on any pending load.
     */
    private suspend fun createUIModel() {
        val tabDataList = arrayListOf<TabData>()

        waistMeasurementData?.let {
            tabDataList.add(it)
        }

        val uiModelTabData = ProgressUIState.Success(
            selectedTab = selectedTabIndex,
            sitStandData = sitStandTabData,
            walkData = walkTabData,
            bloodPressureData = bloodPressureData,
            waistMeasurementData = waistMeasurementData
        )

        _uiState.emit(value = uiModelTabData)
    }

    /**
     * Changes the selection and rebuilds the state from the cached tab data without querying the
     * repositories again.
     */
    fun setSelectedTab(tabIndex: ProgressTab) {
        selectedTabIndex = tabIndex
        viewModelScope.launch(Dispatchers.Default) {
            createUIModel()
        }
    }

    private fun convertTreatmentDateToDisplayString(date: Date): String {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe, and
        // the two async blocks call this method concurrently.
        val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return formatter.format(date)
    }

    companion object {
        private const val MAX_NUMBER_OF_LINES = 5
        private const val MAX_NUMBER_OF_BARS = 5
        /**
         * Vitals charts keep up to ten points, while the test charts keep up to five.
         */
        private const val MAX_NUMBER_OF_BARS_VITALS = 10
        /**
         * Formats the month and day without leading zeros, followed by a two-digit year.
         */
        private const val DATE_FORMAT = "M/d/yy"
    }
}
