package com.gartenia.datalayer.repositories

import androidx.annotation.VisibleForTesting
import androidx.collection.ArraySet
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Debounces sequential, non-concurrent, identical requests ensuring that requests with identical
 * keys are queued and executed only once ensuring no additional request is sent while another
 * request with identical key exists as **active**.
 * @param clock the [Clock] instance that must be used to capture timestamps for time-out matters. Defaults to
 * system [Clock] instance.
 * @param timeOutMillis the time-out time between the request is enqueued and further execution is
 * attempted.
 */
class RequestDebouncer(
    private val clock: Clock = Clock.systemUTC(),
    private val timeOutMillis: Long = TIMEOUT_MS,
) {
    /**
     * Guards activeRequests, which ArraySet does not synchronise itself.
     */
    private val mutex = Mutex()

    @VisibleForTesting
    val activeRequests = ArraySet<String>()

    /**
     * Makes the provided **key** as active request key to further be sync with a backing data storage
     * and waits till the request is completed by calling [RequestDebouncer.completeRequest].
     *
     * The waiting time may be impacted by the timeout time of this instance.
     *
     * @param key the cache identifier key of the request.
     */
    suspend fun awaitThenEnqueue(key: String) = withContext(Dispatchers.Unconfined) {
        val timeThenMillis = Instant.now(clock).toEpochMilli()
        // A key nobody holds is claimed right away, so the caller returns without any delay.
        var shouldDelay = isRequestInflightElseEnqueue(key)

        // Polls every 100 ms until the key is free and claimed. After timeOutMillis (10 000 ms by
        // default, about 100 polls) or on cancellation it returns without the key being claimed.
        while (shouldDelay && isActive && (Instant.now(clock).toEpochMilli() - timeThenMillis <= timeOutMillis)) {
            delay(RESULT_CHECK_INTERVAL_MS)
            shouldDelay = isRequestInflightElseEnqueue(key)
        }
    }

    /**
     * Queues the request key in the thread safe data structure as active request and return whether
     * if it was previously enqueued and waiting on its dequeue.
     * @param key the cache identifier key of the request.
     * @return a boolean value indicating if the provided **key** is already pending to be sync with a
     * backing data storage.
     */
    suspend fun isRequestInflightElseEnqueue(key: String): Boolean {
        // The check and the add share one lock, so two callers cannot both find the key absent and
        // both claim it.
        mutex.withLock {
            return if (activeRequests.contains(key)) {
                true
            } else {
                activeRequests.add(key)
                false
            }
        }
    }

    /**
     * Removes the provided key from the active requests and flags it execution as completed.
     */
    suspend fun completeRequest(key: String) {
        // Each claim needs a matching call here, or later waiters stall until timeout. Removing an
        // absent key does nothing.
        mutex.withLock { activeRequests.remove(key) }
    }

    companion object {
        private const val RESULT_CHECK_INTERVAL_MS = 100L
        private const val TIMEOUT_MS = 10_000L
    }
}
