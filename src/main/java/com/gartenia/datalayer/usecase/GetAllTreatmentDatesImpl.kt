/*
 * Maps the repository's user stream into a stream of treatment dates. Error and Loading pass
 * straight through, and each Success user becomes the dates from its next treatment date, stepped
 * by its frequency, up to but not including its end date. A user with no treatment type, no
 * frequency or a missing date gives an empty list.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import javax.inject.Inject

internal class GetAllTreatmentDatesImpl @Inject constructor(
    private val userRepository: UserRepository,
) : GetAllTreatmentDates {
    override fun invoke(): Flow<DataResource<List<Date>>> = flow {
        // Each user emission yields exactly one downstream emission, in the same order.
        userRepository.getUser().collect { userRes: DataResource<UserModel> ->
            when (userRes) {
                is DataResource.Error -> emit(DataResource.Error(userRes.throwable, userRes.code))
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> emit(DataResource.Success(
                    allTreatmentDates(userRes.data)
                ))
            }
        }
    }

    fun allTreatmentDates(user: UserModel): List<Date> {
        val frequency = user.treatmentFrequency
        if (user.treatmentType == TreatmentType.None || frequency == TreatmentFrequency.None) {
            return emptyList()
        }
        val startDate = user.treatmentNextDate ?: return emptyList()
        val endDate = user.treatmentEndDate ?: return emptyList()

        val result = mutableListOf<Date>()
        var d = startDate
        // The end date is exclusive, and a start after the end gives no dates. The loop stops only
        // once nextFromDate returns a date at or past endDate.
        while (d.before(endDate)) {
            result.add(d)
            d = frequency.nextFromDate(d)
        }
        // A treatment that starts and ends on the same date still has that one date
        if (startDate == endDate) {
            result.add(startDate)
        }

        return result
    }
}
