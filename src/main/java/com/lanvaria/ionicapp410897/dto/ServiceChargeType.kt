/*
 * Holds "percentage_based", the lowercase form of the PERCENTAGE_BASED enum name.
 */
package com.lanvaria.ionicapp410897.dto

object ServiceChargeType {
    const val PERCENT_RATE = "percentage_based"
}
