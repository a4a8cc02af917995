/*
 * Pairs a unit name with an optional display suffix.
 */
package com.lanvaria.ionicapp410897.entities

data class UnitOfMeasure(
    val name: String,
    val suffix: String?,
) {
    companion object {
        private val percentUoM = UnitOfMeasure("percentage", "%")

        /**
         * Exact-match lookup: "percentage" returns one shared instance; any other name returns
         * null.
         */
        fun from(name: String): UnitOfMeasure? = when (name) {
            "percentage" -> percentUoM
            else -> null
        }
    }
}
