/*
 * Creates the two pagination controllers, passing every callback through unchanged, and builds a
 * new controller with its own key state on each call. The plain variant advances its key with
 * getNextKey and gives the advanced key to onSuccess. The cursor variant takes the next key from
 * the response's nextCursor and gives onSuccess both the used and the next cursor.
 */
package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.network.NetworkResult

import dagger.Reusable

import javax.inject.Inject

/**
 * See [Pagination].
 */
@Reusable
open class PaginationRequestFactory
    /**
     * The factory holds no state, so a reused instance shares nothing between callers.
     */
    @Inject
    constructor() {
        // Example: with initialKey 0 and getNextKey adding 1, a first successful start() requests
        // key 0 and onSuccess gets newKey 1.
        open fun <Key, Item> createPaginationRequest(
            initialKey: Key,
            getNextKey: suspend (currentKey: Key) -> Key,
            onRequest: suspend (Key) -> NetworkResult<List<Item>>,
            onLoadUpdated: (Boolean) -> Unit,
            onError: suspend (Exception) -> Unit,
            onSuccess: suspend (data: List<Item>, newKey: Key) -> Unit,
        ): PaginationRequest<Key, Item> =
            PaginationRequest(
                initialKey = initialKey,
                getNextKey = getNextKey,
                onRequest = onRequest,
                onLoadUpdated = onLoadUpdated,
                onError = onError,
                onSuccess = onSuccess,
            )

        /**
         * Handle pagination with keyset-style cursor.
         *
         * [onSuccess] receives the cursor used to make the current request, and the next cursor.
         */
        open fun <Key, Item> createPaginationRequestWithCursor(
            initialKey: Key,
            onRequest: suspend (Key) -> NetworkResult<PaginationResult<Key, Item>>,
            onLoadUpdated: (Boolean) -> Unit,
            onError: suspend (Exception) -> Unit,
            onSuccess: suspend (items: List<Item>, cursor: Key, nextCursor: Key) -> Unit,
        ): PaginationRequestWithCursor<Key, Item> =
            PaginationRequestWithCursor(
                initialKey = initialKey,
                onRequest = onRequest,
                onLoadUpdated = onLoadUpdated,
                onError = onError,
                onSuccess = onSuccess,
            )
    }
