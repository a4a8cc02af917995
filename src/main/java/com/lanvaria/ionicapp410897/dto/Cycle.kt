/*
 * Groups a non-null list of contact statuses into one cycle value.
 */
package com.lanvaria.ionicapp410897.dto

public data class Cycle(
    val statuses: List<ContactStatus>,
)
