package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.network.NetworkResult

/**
 * Controller (Listener) to handle pagination requests that have a cursor to the next page.
 *
 * See [Pagination].
 */
class PaginationRequestWithCursor<Key, Item>(
    private val initialKey: Key,
    private val onRequest: suspend (Key) -> NetworkResult<PaginationResult<Key, Item>>,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onError: suspend (Exception) -> Unit,
    private val onSuccess: suspend (items: List<Item>, cursor: Key, nextCursor: Key) -> Unit,
) : Pagination<Key, Item> {

    private var isMakingRequest = false
    private var currentKey: Key = initialKey

    override suspend fun start() {
        // Guards against overlapping calls: a second start while a request is in flight returns at
        // once and calls no callback.
        if (isMakingRequest) return
        isMakingRequest = true

        onLoadUpdated(true)

        val currentCursor = onRequest(currentKey)

        // Cleared before the callbacks run, so a callback may call start again.
        isMakingRequest = false

        when (currentCursor) {
            is NetworkResult.Success -> {
                // onSuccess still receives the cursor used for this request, the key is moved on afterwards
                onSuccess(
                    currentCursor.data.items,
                    currentKey,
                    currentCursor.data.nextCursor,
                )

                // Moved only after onSuccess returns, so a start called from inside onSuccess
                // requests the same cursor again.
                currentKey = currentCursor.data.nextCursor

                onLoadUpdated(false)
            }

            is NetworkResult.Error -> {
                // The cursor is kept on error, so the next start retries it.
                onError(currentCursor.exception)
                onLoadUpdated(false)
            }
        }
    }

    override fun reset() {
        // Does not cancel a request in flight; its success still moves the key to its nextCursor.
        currentKey = initialKey
    }
}
