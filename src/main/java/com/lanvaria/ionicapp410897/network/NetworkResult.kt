package com.lanvaria.ionicapp410897.network

/**
 * Result of a network call: either [Success] carrying the data or [Error] carrying the exception.
 */
@Deprecated("Move toward just letting repos throw exceptions that viewmodels handle")
sealed class NetworkResult<out R> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    /**
     * Typed as NetworkResult<Nothing>, so thanks to out variance it fits any NetworkResult<T>.
     */
    data class Error(val exception: Exception) : NetworkResult<Nothing>()
}
