/*
 * Holds the nullable list of event groups inside a response's data.
 */
package com.lanvaria.ionicapp410897.entities

data class EventGroupsResponseData(
    val listEventGroups: List<EventGroupsDto>?,
)
