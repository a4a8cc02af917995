/*
 * Holds one service charge entry as received, with every field nullable so that missing values
 * arrive as null.
 */
package com.lanvaria.ionicapp410897.dto

data class ServiceChargesByLocation(
    val active: Boolean?,
    val deleted: Boolean?,
    val flatChargeAmount: Int?,
    val name: String?,
    val percentageChargeRate: String?,
    val serviceChargeClassification: String?,
    val serviceChargeType: String?,
    val uid: String?
)
