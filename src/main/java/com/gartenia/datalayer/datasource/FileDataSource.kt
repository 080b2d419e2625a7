/*
 * Reads a whole input stream on the IO dispatcher and parses its bytes as JSON into a DataResource
 * of the reified type.
 */
package com.gartenia.datalayer.datasource

import com.google.gson.Gson
import com.gartenia.datalayer.DataResource
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface FileDataSource

internal suspend inline fun <reified T> fileResult(inputStream: InputStream): DataResource<T> {
    return withContext(Dispatchers.IO) {
        try {
            val buffer = inputStream.readBytes()
            val json: String = String(buffer)
            val gson = Gson()
            DataResource.Success(gson.fromJson<T>(json, T::class.java))
        } catch (e: IOException) {
            DataResource.Error(e)
        } finally {
            // Runs on success and on failure alike, so the caller hands ownership of the stream to
            // this function.
            inputStream.close()
        }
    }
}
