/*
 * One event group with its title, ids, owner, link and events, every field nullable.
 */
package com.lanvaria.ionicapp410897.entities

data class EventGroupsDto(
    val ctaUrl: String?,
    val events: List<ContactEventDto>?,
    val ownerResource: String?,
    val ownerResourceUid: String?,
    val title: String?,
    val uid: String?
)
