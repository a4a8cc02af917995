/*
 * Starts the chain ListCyclesResponse, then ListCyclesData, then ListCycles; only this outer data
 * field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ListCyclesResponse(
    val data: ListCyclesData?
)
