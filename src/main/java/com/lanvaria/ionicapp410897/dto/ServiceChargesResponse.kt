/*
 * Top-level wrapper whose data field holds the service charge list payload.
 */
package com.lanvaria.ionicapp410897.dto

data class ServiceChargesResponse(
    val data: ServiceChargesByLocationData
)
