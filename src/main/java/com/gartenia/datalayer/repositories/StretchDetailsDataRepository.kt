/*
 * Loads stretch details from a raw JSON resource bundled with the app, maps them into
 * StretchDetailModel objects and serves them through a cache as flows of DataResource states.
 * getStretchDetails checks the cache and emits Loading. It then takes a turn on a shared request
 * key and checks the cache again. Only then does it read and parse the file on the IO dispatcher,
 * store the mapped list, and emit what the cache then holds. getStretchDetail looks up one entry
 * by title and, when the cache lacks it, collects getStretchDetails and looks again. Both methods
 * use the same debouncer and key, so their loads run one after another.
 */
package com.gartenia.datalayer.repositories

import android.content.Context
import com.cancerExercise.datalayer.R
import com.google.gson.Gson
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.StretchDetailsCacheInterface
import com.gartenia.datalayer.datasource.FileDataSource
import com.gartenia.datalayer.dtos.StretchesDTO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.StretchDetailsMapper
import com.gartenia.datalayer.models.StretchDetailModel
import com.gartenia.datalayer.repositories.interfacies.StretchDetailsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class StretchDetailsDataRepository @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    internal val stretchDetailsCache: StretchDetailsCacheInterface,
) : StretchDetailsRepository, FileDataSource {

    /**
     * Created on first use and shared by both methods of this instance. A key entered here must be
     * released with completeRequest on every path, or later requests for the same key may wait on
     * it.
     */
    internal val requestDebouncer: RequestDebouncer by lazy {
        RequestDebouncer()
    }

    private val stretchDetailMapper: StretchDetailsMapper.StretchDetailMapper by lazy {
        StretchDetailsMapper.StretchDetailMapper()
    }

    /**
     * Wraps the single-item mapper above. Both are lazy, so neither exists until the first file
     * read maps data.
     */
    internal val stretchDetailsMapper: StretchDetailsMapper by lazy {
        StretchDetailsMapper(stretchDetailMapper)
    }

    override fun getStretchDetails(useCache: Boolean): Flow<DataResource<List<StretchDetailModel>>> {
        return flow {
            if (useCache) {
                val stretchDetails = stretchDetailsCache.getStretchDetails()
                // An empty list counts as a miss, so an empty cache falls through to reading the
                // file.
                if (stretchDetails.isNotEmpty()) {
                    emit(DataResource.Success(stretchDetails))
                    return@flow
                }
            }
            emit(DataResource.Loading())
            val stretchDetailsKey = stretchDetailsPlanKey
            /*
            * The request debouncer makes requests for the same key run one after another:
            * if one is already in flight, wait for it before going on.
            * */
            if (requestDebouncer.isRequestInflightElseEnqueue(stretchDetailsKey)) {
                requestDebouncer.awaitThenEnqueue(stretchDetailsKey)
            }
            try {
                // Checked again after waiting, because a request that held the key may have filled
                // the cache meanwhile; this one can then return without reading the file again.
                if (useCache) {
                    val stretchDetails = stretchDetailsCache.getStretchDetails()
                    if (stretchDetails.isNotEmpty()) {
                        emit(DataResource.Success(stretchDetails))
                        requestDebouncer.completeRequest(stretchDetailsKey)
                        return@flow
                    }
                }
                val rawResourceStream = applicationContext.resources.openRawResource(
                    R.raw.stretch_details,
                )
                // The read runs on the IO dispatcher, while the rest of the flow runs on Default
                // through flowOn. Only IOException becomes an Error here; a Gson parse failure
                // escapes to the outer catch. String(buffer) decodes the bytes as UTF-8.
                val resourceResult = withContext(Dispatchers.IO) {
                    try {
                        val buffer = rawResourceStream.readBytes()
                        val jsonString = String(buffer)
                        return@withContext DataResource.Success(
                            Gson().fromJson(
                                jsonString,
                                StretchesDTO::class.java,
                            ),
                        )
                    } catch (e: IOException) {
                        return@withContext DataResource.Error(e)
                    } finally {
                        rawResourceStream.close()
                    }
                }
                when (resourceResult) {
                    is DataResource.Error -> {
                        emit(DataResource.Error(resourceResult.throwable, resourceResult.code))
                    }

                    is DataResource.Success -> {
                        val mappedStretches = stretchDetailsMapper.map(resourceResult.data)
                        // The emitted list is read back from the cache after storing, so callers
                        // get what the cache holds rather than the freshly mapped list.
                        stretchDetailsCache.putStretchDetail(mappedStretches)
                        val stretchDetails = stretchDetailsCache.getStretchDetails()
                        emit(DataResource.Success(stretchDetails))
                    }

                    is DataResource.Loading -> {
                        emit(DataResource.Loading())
                    }
                }
                requestDebouncer.completeRequest(stretchDetailsKey)
            } catch (e: Throwable) {
                requestDebouncer.completeRequest(stretchDetailsKey)
                throw e
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun getStretchDetail(resourceTitle: String, useCache: Boolean): Flow<DataResource<StretchDetailModel>> {
        return flow {
            if (useCache) {
                val stretchDetail = stretchDetailsCache.getStretchDetail(resourceTitle)
                if (stretchDetail != null) {
                    emit(DataResource.Success(stretchDetail))
                    return@flow
                }
            }
            emit(DataResource.Loading())
            // Same key as the list request, so a single-item request waits behind a full load in
            // progress.
            val stretchDetailKey = stretchDetailsPlanKey
            if (requestDebouncer.isRequestInflightElseEnqueue(stretchDetailKey)) {
                requestDebouncer.awaitThenEnqueue(stretchDetailKey)
            }

            val stretchDetail = if (useCache) {
                stretchDetailsCache.getStretchDetail(resourceTitle)
            } else {
                null
            }
            // Released before the nested getStretchDetails call below, which enters the same key;
            // holding it would make that call wait on this request.
            requestDebouncer.completeRequest(stretchDetailKey)
            if (stretchDetail == null) {
                // For example, with useCache false a collector sees this flow's Loading, then the
                // nested flow's own Loading if it misses the cache, then Success for the title or
                // Error(CacheMissException) when the loaded data has no entry with that title.
                getStretchDetails().collect {
                    when (it) {
                        is DataResource.Error -> {
                            emit(DataResource.Error(it.throwable, it.code))
                        }

                        is DataResource.Loading -> {
                            emit(DataResource.Loading())
                        }

                        is DataResource.Success -> {
                            val stretchDetailFromCache = stretchDetailsCache.getStretchDetail(resourceTitle)
                            val stretchDetailResult = if (stretchDetailFromCache == null) {
                                DataResource.Error(CacheMissException())
                            } else {
                                DataResource.Success(stretchDetailFromCache)
                            }
                            emit(stretchDetailResult)
                        }
                    }
                }
            } else {
                emit(DataResource.Success(stretchDetail))
            }
        }
    }

    companion object {
        /**
         * One key covers both the list and the single-item requests.
         */
        private const val stretchDetailsPlanKey = "STRETCH_DETAILS_PLAN_KEY"
    }
}
