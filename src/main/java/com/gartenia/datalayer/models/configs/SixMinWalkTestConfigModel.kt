/*
 * Pairs whether a walk test is due with its next notification date.
 */
package com.gartenia.datalayer.models.configs

data class SixMinWalkTestConfigModel(val isTestNeeded: Boolean, val dateForNextNotification: Long) {

    companion object {
        const val WEEKS_BETWEEN_TESTS = 6
    }
}
