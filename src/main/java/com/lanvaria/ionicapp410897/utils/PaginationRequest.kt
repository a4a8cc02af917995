package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.network.NetworkResult

/**
 * Controller (Listener) to handle basic pagination requests, that do not have a cursor to the next page.
 *
 * See [Pagination].
 */
class PaginationRequest<Key, Item>(
    private val initialKey: Key,
    private val getNextKey: suspend (Key) -> Key,
    private val onRequest: suspend (Key) -> NetworkResult<List<Item>>,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onError: suspend (Exception) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit,
) : Pagination<Key, Item> {

    private var isMakingRequest = false
    private var currentKey: Key = initialKey

    override suspend fun start() {
        // Guards against overlapping calls: a second start while a request is in flight returns at
        // once and calls no callback, not even onLoadUpdated.
        if (isMakingRequest) return
        isMakingRequest = true

        onLoadUpdated(true)

        val currentPage = onRequest(currentKey)
        // Cleared before the callbacks run, so onSuccess or onError may call start again to load
        // the following page.
        isMakingRequest = false

        when (currentPage) {
            is NetworkResult.Success -> {
                // The next key is computed before onSuccess, which receives the new key
                currentKey = getNextKey(
                    currentKey,
                )

                onSuccess(
                    currentPage.data,
                    currentKey,
                )

                onLoadUpdated(false)
            }

            is NetworkResult.Error -> {
                // The key is not advanced on error, so the next start retries the same page.
                onError(currentPage.exception)
                onLoadUpdated(false)
            }
        }
    }

    override fun reset() {
        // Does not cancel a request in flight; if that request succeeds, the next key is computed
        // from the reset key.
        currentKey = initialKey
    }
}
