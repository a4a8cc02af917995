/*
 * Wraps a nullable list of CycleDto; a null list is distinct from an empty one.
 */
package com.lanvaria.ionicapp410897.dto

data class ListCycleDto(
    val cycles: List<CycleDto>?
)
