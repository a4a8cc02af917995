/*
 * Wraps a nullable list of Cycle; a null list is distinct from an empty one.
 */
package com.lanvaria.ionicapp410897.dto

data class ListCycles(
    val cycles: List<Cycle>?
)
