/*
 * Holds a LocationForTransfer list declared non-null, unlike the nullable lists in nearby types.
 */
package com.lanvaria.ionicapp410897.dto

data class AllLocations(val locations : List<LocationForTransfer>)
