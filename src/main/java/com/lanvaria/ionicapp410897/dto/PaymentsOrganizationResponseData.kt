/*
 * Middle layer of the response; its organization may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsOrganizationResponseData(val paymentsOrganization: PaymentsOrganizationDto?)
