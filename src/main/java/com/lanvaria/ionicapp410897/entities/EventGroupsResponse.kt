/*
 * Outer wrapper whose nullable data field holds the event group list.
 */
package com.lanvaria.ionicapp410897.entities

data class EventGroupsResponse(
    val data: EventGroupsResponseData?,
)
