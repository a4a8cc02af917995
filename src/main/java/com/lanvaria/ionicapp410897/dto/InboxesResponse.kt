/*
 * Wraps a response whose inbox list sits under a nullable data field.
 */
package com.lanvaria.ionicapp410897.dto

data class InboxesResponse(
    val data: InboxesResponseData?
)
