/*
 * Holds a nullable list of inbox records, each convertible through InboxDto.toModel.
 */
package com.lanvaria.ionicapp410897.dto

data class InboxesResponseData(
    val inboxes: List<InboxDto>?
)
