/*
 * Cycle record in which the statuses, name and uid may each be null.
 */
package com.lanvaria.ionicapp410897.dto

public data class CycleDto(
    val statuses: List<ContactStatusDto>?,
    val name: String?,
    val uid: String?
)
