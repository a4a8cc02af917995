package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.network.NetworkResult
import kotlinx.coroutines.delay

/**
 * Runs [block] until it succeeds or has failed [times] times, waiting a little longer before each
 * new try. Returns the last result.
 */
suspend fun <T> executeWithRetry(
    times: Int = 3,
    initialDelayMillis: Long = 500,
    block: suspend () -> NetworkResult<T>,
): NetworkResult<T> {
    var result = block()
    var wait = initialDelayMillis
    repeat(times - 1) {
        if (result is NetworkResult.Success) return result
        delay(wait)
        wait *= 2
        result = block()
    }
    return result
}
