/*
 * Wrapper whose allLocations field, like AllLocations.locations, is declared with a non-nullable
 * type.
 */
package com.lanvaria.ionicapp410897.dto

data class AllLocationsResponse(val allLocations: AllLocations)
