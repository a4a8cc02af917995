/*
 * Response envelope whose non-null data field holds the conversation filters.
 */
package com.lanvaria.ionicapp410897.dto

data class ConversationFiltersResponse<T>(
    val data: ConversationFilters
)
