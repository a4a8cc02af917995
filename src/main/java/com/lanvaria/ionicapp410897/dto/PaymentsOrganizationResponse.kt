/*
 * Outer response envelope; its nullable data holds the organization one nullable level deeper.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsOrganizationResponse(val data: PaymentsOrganizationResponseData?)
