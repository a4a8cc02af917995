/*
 * Holds one non-null ListCycles in listCycles; equality compares that value.
 */
package com.lanvaria.ionicapp410897.dto

data class ListCyclesData(
    val listCycles: ListCycles
)
