/*
 * Carries one page of items and the key for the following request.
 */
package com.lanvaria.ionicapp410897.utils

data class PaginationResult<Key, Item>(
    val nextCursor: Key,
    val items: List<Item>,
)
