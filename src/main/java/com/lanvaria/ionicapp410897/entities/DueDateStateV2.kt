package com.lanvaria.ionicapp410897.entities

/**
 * Exhaustive when-expressions over this enum must handle both states.
 */
enum class DueDateStateV2 {
    /**
     * When user has not set any due dates
     */
    NO_DUE_DATE,

    /**
     * When user has to remember a specific day
     */
    SPECIFIC_DAY
}
