/*
 * Builds flat key-value maps describing user actions and writes each as a Firestore document, with
 * one collection per event kind. Most senders call add, so every call creates a new auto-named
 * document. Workout completion instead uses a fixed document id of user id plus workout id, so a
 * repeat send updates that document and sendWorkoutDeleteEvent removes it. Every map ends with
 * platform, OS level and app version entries, and the app version comes from whatever setAppInfo
 * last stored.
 */
package com.gartenia.datalayer.events

import android.os.Build
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.RateViewType
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.models.UserVitalsModel
import com.gartenia.datalayer.models.UserWorkoutModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.tasks.await

@Suppress("unused")
object EventsUtil {

    /**
     * Resolved on first use, so the default Firebase app must already be initialized when the
     * first event is sent.
     */
    private val fireStoreDB: FirebaseFirestore by lazy {
        Firebase.firestore
    }

    private const val ONBOARDINGCOMPLETEEVENT = "Onboarding_Complete"
    private const val TREATMENTUPDATEDEVENT = "Treatment_Updated"
    private const val STRECTHSUGGESTEDEVENT = "Stretch_Suggested"

    private const val TESTCOMPLETEEVENT = "Test_Complete"
    private const val WORKOUTCOMPLETEEVENT = "Workout_Complete"
    private const val VITALSENTERED = "Vitals_Entered"
    private const val RESOURCEVIEWEDEVENT = "Resource_Viewed"

    private const val DATE_FORMAT_WITH_TIMEZONE = "yyyy-MM-dd hh:mm:ss"

    /**
     * The zone override is what lets this formatter format an Instant directly, since an Instant
     * has no calendar fields until a zone is applied.
     */
    private val basicDateFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
            .withZone(ZoneId.systemDefault())
    }

    private val completeDateFormatter by lazy {
        DateTimeFormatter.ofPattern(DATE_FORMAT_WITH_TIMEZONE)
            .withZone(ZoneId.systemDefault())
    }

    //Common keys
    private const val USERID = "userId"
    private const val DATE = "date"
    private const val GROUPID = "groupId"
    private const val GENDER = "gender"
    private const val AGE = "age"
    private const val HEIGHT = "height"
    private const val WEIGHT = "weight"


    private const val PLATFORM = "platform"
    private const val OS_VERSION = "osVersion"
    private const val APP_VERSION = "appVersion"
    private const val PLATFORM_VALUE = "android"

    //Onboarding event keys
    private const val CANCERSTAGE = "cancerStage"
    private const val CANCERTYPE = "cancerType"
    private const val TREATMENTFREQUENCY = "treatmentFrequency"
    private const val TREATMENTNEXTRDATE = "treatmentNextDate"
    private const val TREATMENTTYPE = "treatmentType"
    private const val CAREGIVER = "caregiver"
    private const val DAYSEXERCISEDFORSTRENGTH = "daysExercisedForStrength"
    private const val DAYSEXERCISEDFORAEROBID = "daysExercisedForAerobic"
    private const val TREATMENTENDDATE = "treatmentEndDate"
    private const val EXERCISEPLAN = "exercisePlan"
    private const val PROGRAMCONFIRMATION = "programConfirmation"
    private const val PLANSTARTDATE = "planStartDate"
    private const val RESOURCEIDENTIFIER = "resourceIdentifier"

    //Stretch event keys
    private const val FATIGUE = "fatigue"

    //Test event keys
    private const val TESTTYPE = "testType"
    private const val VALUE = "value"

    //Workout event keys
    private const val PREWORKOUTFATIGUE = "preWorkoutFatigue"
    private const val HADTREATMENTINLASTTWODAYS = "hadTreatmentInLastTwoDays"
    private const val WORKOUTTYPE = "workoutType"
    private const val PLANWEEK = "planWeek"
    private const val EXERCICES = "exercises"

    //Vitals event keys
    private const val WAISTMEASUREMENT = "waist"
    private const val BLOODPRESUREDIASTOLIC = "diastolic"
    private const val BLOODPRESSURESYSTOLIC = "systolic"
    private const val TREATMENTUPDATEDATE = "treatmentUpdatedDate"

    /**
     * Read on every event through getPlatformInfo, so events sent before setAppInfo carry the
     * initial values.
     */
    private var appVersionCode: String = ""
    private var appVersionName: String = ""

    fun setAppInfo(appVersionCode: String, appVersionName: String) {
        this.appVersionCode = appVersionCode
        this.appVersionName = appVersionName
    }

    /**
     * Optional model fields are handled in two ways: missing numbers and stage get defaults, and
     * missing next or end treatment dates leave their keys out of the document rather than storing
     * null.
     */
    suspend fun sendOnboardingCompleteEvent(userModel: UserModel, uuid: String) {
        val eventMap = mutableMapOf<String, Any?>().apply {
            put(USERID, uuid)
            put(GROUPID, userModel.groupId)
            put(
                DATE,
                LocalDateTime.now().format(completeDateFormatter)
            )
            // A missing stage is recorded as IDontKnow, so this key is always present.
            put(CANCERSTAGE, (userModel.cancerStage ?: CancerStage.IDontKnow).value)
            put(CANCERTYPE, userModel.cancerType.name)
            put(TREATMENTFREQUENCY, userModel.treatmentFrequency.displayName)
            userModel.treatmentNextDate?.toInstant()?.let {
                put(TREATMENTNEXTRDATE, basicDateFormatter.format(it))
            }
            put(TREATMENTTYPE, userModel.treatmentType.displayName)
            put(CAREGIVER, if (userModel.caregiver) "Yes" else "No")
            put(GENDER, userModel.gender.name)
            // A missing age is stored as 0, and the conversion to Long matches how Firestore keeps
            // integers.
            put(AGE, (userModel.age ?: 0).toLong())
            put(HEIGHT, userModel.height)
            put(WEIGHT, userModel.weight)
            put(DAYSEXERCISEDFORSTRENGTH, (userModel.daysExercisedForStrength ?: 0).toLong())
            put(DAYSEXERCISEDFORAEROBID, (userModel.daysExercisedForAerobic ?: 0).toLong())
            userModel.treatmentEndDate?.toInstant()?.let {
                put(TREATMENTENDDATE, basicDateFormatter.format(it))
            }
            put(EXERCISEPLAN, userModel.exercisePlan.displayName)
            put(PROGRAMCONFIRMATION, userModel.programConfirmation.name)
            // planStartDate has no null check here, unlike the treatment dates above, and is
            // formatted as a date only, without a time.
            put(PLANSTARTDATE, basicDateFormatter.format(userModel.planStartDate.toInstant()))
            // Platform pairs are put last, so they would replace any earlier entry with the same
            // key.
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        fireStoreDB.collection(ONBOARDINGCOMPLETEEVENT).add(eventMap)
    }

    /**
     * Re-sends the treatment fields after a change and adds a new document each time. The next and
     * end dates are included only when set.
     */
    suspend fun sendTreatmentTypeUpdated(userModel: UserModel, uuid: String) {
        val treatmenTypeUpdateEvent = mutableMapOf<String, Any?>().apply {
            put(DATE, LocalDateTime.now().format(completeDateFormatter))
            put(TREATMENTTYPE, userModel.treatmentType.displayName)
            put(
                TREATMENTFREQUENCY,
                userModel.treatmentFrequency.displayName
            )
            put(USERID, uuid)
            userModel.treatmentNextDate?.toInstant()?.let {
                put(TREATMENTNEXTRDATE, basicDateFormatter.format(it))
            }
            userModel.treatmentEndDate?.toInstant()?.let {
                put(TREATMENTENDDATE, basicDateFormatter.format(it))
            }
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        fireStoreDB.collection(TREATMENTUPDATEDEVENT).add(treatmenTypeUpdateEvent)
    }

    suspend fun sendStretchSuggested(fatigueValue: Int, uuid: String) {
        val stretchSuggestedEvent = mutableMapOf<String, Any?>().apply {
            // Fatigue is stored as a fraction of the scale's maximum index. For example, with a
            // maximum of 10, a value of 4 is stored as 0.4. A maximum of 0 would give a float
            // infinity or NaN rather than an exception.
            put(
                FATIGUE,
                (fatigueValue.toFloat() / RateViewType.getMaxIndexForType(
                    RateViewType.FATIGUE
                ))
            )
            put(DATE, LocalDateTime.now().format(completeDateFormatter))
            put(USERID, uuid)
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        fireStoreDB.collection(STRECTHSUGGESTEDEVENT).add(stretchSuggestedEvent)
    }

    suspend fun sendTestCompleteEvent(testModel: UserTestModel, uuid: String) {
        val testCompeleEvent = mutableMapOf<String, Any?>().apply {
            put(USERID, uuid)
            put(TESTTYPE, testModel.testType.displayName)
            put(VALUE, testModel.value)
            put(DATE, LocalDateTime.now().format(completeDateFormatter))
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        fireStoreDB.collection(TESTCOMPLETEEVENT).add(testCompeleEvent)
    }

    /**
     * The preWorkoutFatigue is scaled exactly as in sendStretchSuggested, so the two collections
     * hold comparable values.
     */
    suspend fun sendWorkoutCompleteEvent(
        completeUserWorkoutModel: CompleteUserWorkoutModel,
        uuid: String,
        preWorkoutFatigue: Int
    ) {
        // Uses the workout's own timestamp, converted in the device zone, and falls back to the
        // current time only when the workout has no date.
        val date: LocalDateTime = completeUserWorkoutModel.userWorkout.date?.let {
            LocalDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
        } ?: LocalDateTime.now()

        //get comma separated String of exercise names
        var exerciseNames = ""
        // For exercises "Squat" and "Plank", the loop builds "Squat, Plank, ", and removing the
        // suffix leaves "Squat, Plank". An empty list gives "".
        completeUserWorkoutModel.userExercisesForWorkout.forEach {
            exerciseNames += "${it.exerciseName}, "
        }
        exerciseNames = exerciseNames.removeSuffix(", ")
            .trim()

        val workoutCompleteEvent = mutableMapOf<String, Any?>().apply {
            put(WORKOUTTYPE, completeUserWorkoutModel.userWorkout.workoutType.name)
            put(DATE, date.format(completeDateFormatter))
            put(
                PREWORKOUTFATIGUE,
                preWorkoutFatigue.toFloat() / RateViewType.getMaxIndexForType(RateViewType.FATIGUE)
            )
            put(USERID, uuid)
            put(
                HADTREATMENTINLASTTWODAYS,
                if (completeUserWorkoutModel.userWorkout.hadTreatmentInLastTwoDays) "Yes" else "No"
            )
            put(PLANWEEK, completeUserWorkoutModel.userWorkout.planWeek)
            put(EXERCICES, exerciseNames)
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        // The id is built from the user id and workout id, so the same workout always maps to the
        // same document. This is what lets a later completion overwrite the earlier one and lets
        // sendWorkoutDeleteEvent find it.
        createOrUpdateEvent(
            "$uuid-${completeUserWorkoutModel.userWorkout.id}",
            WORKOUTCOMPLETEEVENT,
            workoutCompleteEvent.toMap()
        )
    }

    suspend fun sendWorkoutDeleteEvent(userWorkoutModel: UserWorkoutModel, uuid: String) {
        // Builds the same id as sendWorkoutCompleteEvent, so it targets the document that method
        // wrote.
        deleteEvent("$uuid-${userWorkoutModel.id}", WORKOUTCOMPLETEEVENT)
    }

    /**
     * Not a suspend function. It starts the add and returns without waiting.
     */
    fun sendResourceViewedEvent(resourceId: String, uuid: String) {
        val resourceViewedEvent = mutableMapOf<String, Any?>().apply {
            put(USERID, uuid)
            put(RESOURCEIDENTIFIER, resourceId)
            put(DATE, LocalDateTime.now().format(completeDateFormatter))
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }
        }
        fireStoreDB.collection(RESOURCEVIEWEDEVENT).add(resourceViewedEvent)
    }

    suspend fun sendVitalsEvents(userVitalsModel: UserVitalsModel, uuid: String) {
        val vitalsEvent = mutableMapOf<String, Any?>().apply {
            put(USERID, uuid)
            // Unlike most events, the date comes from the vitals entry itself and holds only the
            // day.
            put(DATE, basicDateFormatter.format(userVitalsModel.date.toInstant()))
            put(WAISTMEASUREMENT, userVitalsModel.waistMeasurement)
            put(BLOODPRESUREDIASTOLIC, userVitalsModel.bloodPressureModel.diastolicValue)
            put(BLOODPRESSURESYSTOLIC, userVitalsModel.bloodPressureModel.systolicValue)
            put(WEIGHT, userVitalsModel.weight)
            getPlatformInfo().forEach { (key, value) ->
                put(key, value)
            }

        }
        fireStoreDB.collection(VITALSENTERED).add(vitalsEvent)

    }

    /**
     * Reads the document first, then chooses the write. If the document exists, update changes
     * only the given fields and keeps the others. If it is missing, or the read failed, set
     * creates the document with exactly these fields.
     */
    private suspend fun <V> createOrUpdateEvent(
        uniqueId: String,
        collectionName: String,
        dataMap: Map<String, V>
    ) {
        val firestoreRef = fireStoreDB.collection(collectionName).document(uniqueId)
        // The await waits on the read task returned here, not on the update or set started inside
        // the listener. If the read fails, set is still issued and await throws the read's failure
        // to the caller.
        firestoreRef.get().addOnCompleteListener {
            if (it.isSuccessful && it.result != null && it.result.exists()) {
                firestoreRef.update(dataMap as Map<String, Any>)
            } else {
                firestoreRef.set(dataMap)
            }
        }.await()
    }

    /**
     * Deletes only when the read finds the document. A missing document leaves nothing to do, and
     * a failed read skips the delete while await throws the failure.
     */
    private suspend fun deleteEvent(uniqueId: String, collectionName: String) {
        val firestoreRef = fireStoreDB.collection(collectionName).document(uniqueId)
        firestoreRef.get().addOnCompleteListener {
            if (it.isSuccessful && it.result != null && it.result.exists()) {
                firestoreRef.delete()
            }
        }.await()
    }

    /**
     * OS version is the numeric SDK level. App version is formatted as name then code in
     * parentheses, for example "2.1 (42)".
     */
    private fun getPlatformInfo() =
        listOf(
            PLATFORM to PLATFORM_VALUE,
            APP_VERSION to "$appVersionName ($appVersionCode)",
            OS_VERSION to Build.VERSION.SDK_INT.toString()
        )

}
