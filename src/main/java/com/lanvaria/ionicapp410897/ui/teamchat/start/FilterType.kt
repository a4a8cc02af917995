/*
 * Sorts a search filter string into one of four kinds, testing blank first, then a leading digit,
 * then any '@'.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

sealed class FilterType {
    companion object {
        fun get(filter: String): FilterType {
            return when {
                filter.isBlank() -> BLANK
                // Order matters: "1a@b" starts with a digit, so it is PHONE, not EMAIL.
                filter.first().isDigit() -> PHONE
                filter.contains("@") -> EMAIL
                else -> NAME
            }
        }
    }

    object PHONE : FilterType()

    object EMAIL : FilterType()

    object NAME : FilterType()

    object BLANK : FilterType()
}
