/*
 * Describes a service charge by its type string, with an optional flat amount and a rate kept as
 * text.
 */
package com.lanvaria.ionicapp410897.dto

data class ServiceChargeDto(
    val active:Boolean,
    val serviceChargeType:String,
    val flatChargeAmount:Int?,
    val percentageChargeRate:String?
)
