/*
 * Outer wrapper whose nullable data holds the updated conversation result.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateConversationResponse(
    val data: UpdateConversationResponseData?
)
