/*
 * Wraps a result as data, an error with optional cause and code, or loading with optional partial
 * data.
 */
package com.gartenia.datalayer

sealed class DataResource<out T> {
    data class Success<out T>(val data : T) : DataResource<T>()
    data class Error<T>(val throwable: Throwable? = null, val code: Int = 0) : DataResource<T>() {
        /**
         * A plain message is wrapped in a new Exception, so callers always get a non-null
         * throwable.
         */
        constructor(errorMsg: String, code: Int = 0) : this(Exception(errorMsg), code)
    }
    data class Loading<T>(val partialData: T? = null) : DataResource<T>()

}
